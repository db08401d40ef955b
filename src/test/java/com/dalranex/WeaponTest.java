/*
 * Tests two weapon items: the toast, which charges and releases into a leap, and the anchor stick,
 * which dashes, combines with food and charges Thump. mobAt and leap build the shared setup, and
 * leap's charge time decides whether a leap happens. The ToastLeap flag in the toast's tag carries
 * a leap over to the next attack or landing, and those events clear it. The tests also check
 * stats, tooltips, placement and cooldowns.
 */
package com.dalranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModEffects;
import com.dalranex.init.ModItems;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import org.junit.jupiter.api.Test;

class WeaponTest extends ModTest {
    /**
     * The mob is added to the level, not only built, so area attacks that search the level can
     * find it.
     */
    Mob mobAt(double x, double z) {
        Mob mob = new Mob(level);
        mob.m_6034_(x, 0, z);
        level.m_7967_(mob);
        return mob;
    }

    /**
     * A yaw of -90 aims the leap along positive x; use is held for chargeTicks and then released.
     */
    ItemStack leap(int chargeTicks) {
        ItemStack toast = hold(ModItems.ANCIENT_TOAST_ITEM.get());
        player.setRot(-90, 0);
        player.useItem(InteractionHand.MAIN_HAND);
        tick(chargeTicks);
        player.m_21253_();
        return toast;
    }

    List<String> tooltip(Item item, Level in) {
        // The first line, the name, is skipped and each key is cut to its last dot-separated part,
        // so lines compare as "1", "2" and so on.
        return new ItemStack(item).getTooltipLines(in).stream().skip(1).map(Component::getKey).map(k -> k.substring(k.lastIndexOf('.') + 1)).toList();
    }

    @Test
    void aChargedToastLeaps() {
        hold(ModItems.ANCHOR_STICK.get());
        hold(InteractionHand.OFF_HAND, ModItems.ANCIENT_TOAST_ITEM.get(), 1);
        // With the anchor stick in the main hand, the off-hand toast fails to start use at all.
        assertEquals(InteractionResult.FAIL, player.useItem(InteractionHand.OFF_HAND));
        assertFalse(player.isUsingItem());

        // 33 ticks is too short, so there is no motion and no flag; 34 ticks gives velocity (0.4,
        // 1.0, 0).
        ItemStack toast = leap(33);
        assertEquals(Vec3.ZERO, player.m_20184_());
        assertFalse(toast.m_41784_().m_128471_("ToastLeap"));

        player.m_36335_().tick();
        toast = leap(34);
        // x is rounded to 1e-9 to absorb floating-point error, while y is compared exactly.
        assertEquals(new Vec3(0.4, 1.0, 0), new Vec3(Math.round(player.m_20184_().f_82479_ * 1e9) / 1e9, player.m_20184_().f_82480_, 0));
        player.land();
        assertTrue(player.f_19864_ && toast.m_41784_().m_128471_("ToastLeap"));
        assertEquals(SoundEvents.f_11913_, level.sounds.get(0).sound());
        // The leap spawns 29 particles and, once landed, puts the toast on a 60-tick cooldown.
        assertEquals(29, level.particles.size());
        assertEquals(60, player.m_36335_().remaining(toast.m_41720_()));
    }

    @Test
    void smackersDashHitsEverythingAroundAnAirbornePlayer() {
        // The target is 1 block away, near is 2 and far is 10; the spectator watcher must not be
        // hit.
        Mob target = mobAt(1, 0), near = mobAt(0, 2), far = mobAt(10, 0);
        ServerPlayer watcher = new ServerPlayer(level);
        watcher.spectator = true;
        level.m_7967_(watcher);
        ItemStack toast = leap(34);
        player.attack(target);
        assertFalse(toast.m_41784_().m_128471_("ToastLeap"));
        // From 20 health the target takes 11 and near takes 6, while far and the spectator are
        // untouched; the hit also clears ToastLeap.
        assertEquals(List.of(9f, 14f, 20f, 20f), List.of(target.getHealth(), near.getHealth(), far.getHealth(), watcher.getHealth()));
        assertEquals(0.42, near.m_20184_().f_82480_);
        assertTrue(near.f_19864_);
        assertEquals(2, level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_11913_).count());
        // The 66 particles include the 29 from the leap.
        assertEquals(29 + 24 + 12 + 1, level.particles.size());

        // Setting the flag by hand with that state set true clears it without another area hit, so
        // near stays at 14.
        toast.m_41784_().m_128379_("ToastLeap", true);
        player.m_6853_(true);
        player.attack(target);
        assertFalse(toast.m_41784_().m_128471_("ToastLeap"));
        assertEquals(14, near.getHealth());
    }

    @Test
    void aLeapLandsSafely() {
        ItemStack toast = hold(InteractionHand.OFF_HAND, ModItems.ANCIENT_TOAST_ITEM.get(), 1);
        toast.m_41784_().m_128379_("ToastLeap", true);
        // With ToastLeap set, a fall distance of 10 costs nothing and the distance resets to 0;
        // with the flag now clear, the same fall costs 7 and leaves 13.
        player.f_19789_ = 10;
        player.land();
        assertEquals(20, player.getHealth());
        assertFalse(toast.m_41784_().m_128471_("ToastLeap"));
        assertEquals(0, player.f_19789_);
        player.f_19789_ = 10;
        player.land();
        assertEquals(13, player.getHealth());
    }

    @Test
    void theToastIsPlacedOnlyWhenSneaking() {
        BlockPos floor = new BlockPos(0, 0, 0);
        level.m_46597_(floor, ModBlocks.ANCIENT_STOVE_OFF.get().m_49966_());
        hold(ModItems.ANCIENT_TOAST_ITEM.get());
        // With the anchor stick in the off hand, clicking fails whether sneaking or not, and
        // nothing is placed or used.
        hold(InteractionHand.OFF_HAND, ModItems.ANCHOR_STICK.get(), 1);
        for (boolean sneaking : new boolean[] { true, false }) {
            player.setShiftKeyDown(sneaking);
            assertEquals(InteractionResult.FAIL, player.rightClickBlock(floor, Direction.UP));
        }
        assertTrue(level.m_8055_(floor.above()).isAir() && !player.isUsingItem());

        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        // Without it, a click while standing starts using the toast instead of placing it.
        player.rightClickBlock(floor, Direction.UP);
        assertTrue(player.isUsingItem() && level.m_8055_(floor.above()).isAir());
        player.stopUsingItem();
        player.setShiftKeyDown(true);
        // Sneaking onto a pot block places the toast block above and does not open the pot's menu.
        level.m_46597_(floor, ModBlocks.ANCIENT_SANDSTONE_POT.get().m_49966_());
        player.rightClickBlock(floor, Direction.UP);
        assertEquals(ModBlocks.ANCIENT_TOAST.get(), level.m_8055_(floor.above()).m_60734_());
        assertNull(player.containerMenu);
    }

    @Test
    void theToastsStatsAndTooltip() {
        Mob mob = mobAt(1, 0);
        hold(ModItems.ANCIENT_TOAST_ITEM.get());
        player.attack(mob);
        // A hit does 5 damage, and the speed attribute reads 0.9; the off hand adds no modifiers.
        assertEquals(5, mob.lastHurtAmount);
        assertEquals(0.9, player.m_21133_(Attributes.f_22283_), 1e-9);
        assertTrue(ModItems.ANCIENT_TOAST_ITEM.get().m_7167_(EquipmentSlot.OFFHAND).isEmpty());
        assertEquals(List.of("1", "2", "3", "4", "5"), tooltip(ModItems.ANCIENT_TOAST_ITEM.get(), new ClientLevel()));
        Screen.shiftDown = true;
        assertEquals(List.of("1", "2", "3", "4", "5"), tooltip(ModItems.ANCIENT_TOAST_ITEM.get(), level));
        assertEquals(List.of("1", "2", "3", "4", "6", "7", "8"), tooltip(ModItems.ANCIENT_TOAST_ITEM.get(), new ClientLevel()));
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "8", "9", "10"), tooltip(ModItems.ANCHOR_STICK.get(), new ClientLevel()));
        // shiftDown is static, so it is reset here so that it does not leak into other tests.
        Screen.shiftDown = false;
        assertEquals(List.of("1", "2", "3", "4", "5", "6", "7"), tooltip(ModItems.ANCHOR_STICK.get(), new ClientLevel()));
    }

    @Test
    void theAnchorStickDashes() {
        ItemStack stick = hold(ModItems.ANCHOR_STICK.get());
        // The effect lasts 1000 ticks; facing yaw 180 with upward speed 0.3 sets the direction the
        // dashes are checked against.
        player.m_7292_(new MobEffectInstance(ModEffects.BONE_PIERCER.get(), 1000, 0, false, false, true));
        player.setRot(180, 0);
        player.m_20334_(0, 0.3, 0);
        int[] cooldowns = new int[3];
        // Each dash moves DashCount through 1, 2 and back to 0, and a second use during the
        // cooldown does nothing, which leaves 3 dash sounds.
        for (int dash = 0; dash < 3; dash++) {
            player.useItem(InteractionHand.MAIN_HAND);
            assertEquals((dash + 1) % 3, stick.m_41783_().m_128451_("DashCount"));
            cooldowns[dash] = player.m_36335_().remaining(stick.m_41720_());
            player.useItem(InteractionHand.MAIN_HAND);
            tick(cooldowns[dash]);
        }
        // Cooldowns of 10, 10 and 30: the third dash in the cycle waits longer.
        assertEquals(List.of(10, 10, 30), List.of(cooldowns[0], cooldowns[1], cooldowns[2]));
        // Yaw 180 sends the dash along negative z at 0.8, and the 0.3 upward speed is kept.
        assertEquals(0.8, -player.m_20184_().f_82481_, 1e-9);
        assertEquals(0.3, player.m_20184_().f_82480_);
        assertEquals(3, level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_12317_).count());
        // Removing BONE_PIERCER brings it back with 120 ticks for the first two removals and not
        // after the third.
        for (boolean stored : new boolean[] { true, true, false }) {
            player.m_21195_(ModEffects.BONE_PIERCER.get());
            tick(1);
            assertEquals(stored ? 120 : -1, stored ? player.m_21124_(ModEffects.BONE_PIERCER.get()).getDuration() : -1);
        }

        player.m_20334_(0, 0, 0);
        // Neither a dash looking straight up nor a dash from the off hand changes the zero
        // velocity.
        player.setRot(0, -90);
        player.useItem(InteractionHand.MAIN_HAND);
        player.setRot(0, 0);
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        hold(InteractionHand.OFF_HAND, ModItems.ANCHOR_STICK.get(), 1);
        player.useItem(InteractionHand.OFF_HAND);
        assertEquals(Vec3.ZERO, player.m_20184_());
    }

    @Test
    void theAnchorStickCombinesWithFood() {
        // Each pair is an off-hand food and the item the main-hand stick turns into; one food is
        // used up, so 2 becomes 1.
        Object[][] cases = { { Items.f_41952_, ModItems.SUNKEN_ANCHOR_SKEWER_A_QUARTER.get() },
            { ModItems.ANCIENT_TOAST_SLICE.get(), ModItems.BARBED_TOAST_PUFFER_ANCHOR_ONE_THIRD.get() } };
        for (Object[] c : cases) {
            hold(ModItems.ANCHOR_STICK.get());
            ItemStack off = hold(InteractionHand.OFF_HAND, (Item) c[0], 2);
            player.useItem(InteractionHand.MAIN_HAND);
            assertTrue(player.m_21205_().m_150930_((Item) c[1]));
            assertEquals(1, off.m_41613_());
        }
    }

    @Test
    void theAnchorStickChargesThump() {
        hold(ModItems.ANCHOR_STICK.get());
        hold(InteractionHand.OFF_HAND, ModItems.ANCIENT_TOAST_ITEM.get(), 1);
        for (int amplifier = 0; amplifier <= 2; amplifier++) {
            // Thump is absent at 30 ticks and present at 31, with amplifier a and duration
            // 60*(a+1), so 60, 120 and 180.
            player.useItem(InteractionHand.MAIN_HAND);
            tick(30);
            if (amplifier == 0) assertNull(player.m_21124_(ModEffects.THUMP.get()));
            tick(1);
            MobEffectInstance thump = player.m_21124_(ModEffects.THUMP.get());
            assertEquals(List.of(amplifier, 60 * (amplifier + 1)), List.of(thump.m_19564_(), thump.getDuration()));
            // The first two charges leave 19 ticks of cooldown, which the 20 ticks that follow
            // clear; the third leaves none, but any further use fails.
            assertEquals(amplifier < 2 ? 19 : 0, player.m_36335_().remaining(ModItems.ANCHOR_STICK.get()));
            tick(20);
        }
        assertEquals(InteractionResult.FAIL, player.useItem(InteractionHand.MAIN_HAND));
        assertFalse(player.isUsingItem());
    }

    @Test
    void theAnchorStickStatsTooltipAndSweep() {
        var modifiers = ModItems.ANCHOR_STICK.get().m_7167_(EquipmentSlot.MAINHAND);
        // Main-hand modifiers are 7 damage, -2.9 speed and +1.5 reach; the sweep box is the struck
        // mob's own bounding box.
        assertEquals(7.0, modifiers.get(Attributes.f_22281_).iterator().next().amount(), 1e-6);
        assertEquals(-2.9, modifiers.get(Attributes.f_22283_).iterator().next().amount(), 1e-6);
        assertEquals(1.5, modifiers.get(ForgeMod.ENTITY_REACH.get()).iterator().next().amount());
        assertTrue(ModItems.ANCHOR_STICK.get().m_7167_(EquipmentSlot.OFFHAND).isEmpty());
        Mob mob = mobAt(2, 2);
        assertEquals(mob.m_20191_(), ModItems.ANCHOR_STICK.get().getSweepHitBox(new ItemStack(ModItems.ANCHOR_STICK.get()), player, mob));
    }
}
