/*
 * Defines a sword with extra main-hand reach whose right-click does one of three things, depending
 * on the off-hand item. It trades certain off-hand items for new food items, charges a stacking
 * Thump effect when an AncientToastItem is held, or otherwise dashes the player forward. Each dash
 * also banks a Bone Piercer charge for that player in the shared PIERCER_CHARGES map, and the
 * nested tick handler spends those charges one at a time. The dash count is kept in the stack's
 * DashCount tag. Charging runs through the use-tick and release hooks, which measure hold time
 * against the 72000-tick use duration.
 */
package com.dalranex.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.dalranex.init.ModEffects;
import com.dalranex.init.ModItems;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class AnchorStickItem extends SwordItem {
    /**
     * A fixed UUID keeps the reach modifier identical every time the attribute map is built.
     */
    private static final UUID REACH_UUID = UUID.fromString("c3d4e5f6-7890-1234-5678-abcd9876fedc");
    /**
     * Banked Bone Piercer charges per player UUID, capped at MAX_CHARGES; merge and compute only
     * ever leave positive counts in the map.
     */
    static final Map<UUID, Integer> PIERCER_CHARGES = new ConcurrentHashMap<>();
    private static final int MAX_CHARGES = 2;
    static final int BUFF_DURATION = 120;
    public static final int LONG_COOLDOWN_TICKS = 30;
    /**
     * Ticks of holding needed before a release counts as a Thump charge.
     */
    private static final int THUMP_CHARGE_TIME = 30;
    private static final int THUMP_BUFF_DURATION = 120;

    public AnchorStickItem() {
        super(new Tier() {
            public int m_6609_() { return 100; }
            public float m_6624_() { return 4.0F; }
            public float m_6631_() { return 4.0F; }
            public int m_6604_() { return 0; }
            public int m_6601_() { return 22; }
            public Ingredient m_6282_() { return Ingredient.m_151265_(); }
        }, 3, -2.9F, new Item.Properties().m_41497_(Rarity.EPIC));
    }

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        var builder = ImmutableMultimap.<Attribute, AttributeModifier>builder();
        builder.putAll(super.m_7167_(slot));
        if (slot == EquipmentSlot.MAINHAND) {
            // Adds 1.5 to entity reach only for the main hand; every other slot keeps just the
            // parent's modifiers.
            builder.put(ForgeMod.ENTITY_REACH.get(), new AttributeModifier(REACH_UUID, "Weapon modifier", 1.5, AttributeModifier.Operation.ADDITION));
        }
        return builder.build();
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltip, flag);
        // Tooltip keys 1 to 6 are always shown. Keys 8 to 10 replace key 7 only when level is
        // non-null and both m_5776_ and Screen.m_96638_ hold.
        for (int i = 1; i <= 6; i++) {
            tooltip.add(Component.m_237115_("tooltip.dalranex.anchor_stick." + i));
        }
        if (level != null && level.m_5776_() && Screen.m_96638_()) {
            for (int i = 8; i <= 10; i++) {
                tooltip.add(Component.m_237115_("tooltip.dalranex.anchor_stick." + i));
            }
        } else {
            tooltip.add(Component.m_237115_("tooltip.dalranex.anchor_stick.7"));
        }
    }

    @Override
    public AABB getSweepHitBox(ItemStack stack, Player player, Entity target) {
        return target.m_20191_();
    }

    @Override
    public int m_8105_(ItemStack stack) { return 72000; }

    @Override
    public UseAnim m_6164_(ItemStack stack) { return UseAnim.SPYGLASS; }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        if (hand == InteractionHand.OFF_HAND) {
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }
        // The off-hand case has already returned, so this always reads the off-hand stack.
        ItemStack offStack = player.m_21120_(hand == InteractionHand.MAIN_HAND ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND);
        Item targetFood = null;
        if (offStack.m_150930_(Items.f_41952_)) {
            targetFood = ModItems.SUNKEN_ANCHOR_SKEWER_A_QUARTER.get();
        } else if (offStack.m_150930_(ModItems.ANCIENT_TOAST_SLICE.get())) {
            targetFood = ModItems.BARBED_TOAST_PUFFER_ANCHOR_ONE_THIRD.get();
        }
        if (targetFood != null) {
            // Only the server changes the stacks and plays the sound; the client still returns the
            // result below. The pitch is 1.0 plus 0.2 times the difference of two m_188501_ draws.
            if (!world.m_5776_()) {
                offStack.m_41774_(1);
                player.m_21008_(hand, new ItemStack(targetFood));
                world.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_12019_, SoundSource.PLAYERS,
                        0.2F, (player.m_217043_().m_188501_() - player.m_217043_().m_188501_()) * 0.2F + 1.0F);
            }
            return InteractionResultHolder.m_19092_(player.m_21120_(hand), world.m_5776_());
        }
        // This is checked after the food branch, so an off-hand ANCIENT_TOAST_SLICE is converted
        // into food rather than used to charge.
        if (offStack.m_41720_() instanceof AncientToastItem) {
            MobEffectInstance thump = player.m_21124_(ModEffects.THUMP.get());
            // Charging is only allowed until Thump reaches its top level
            if (thump == null || thump.m_19564_() < 2) {
                // Starting use passes control to m_5929_ and m_5551_, which time the charge.
                player.m_6672_(hand);
                return InteractionResultHolder.m_19096_(player.m_21120_(hand));
            }
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }
        // With any other off-hand item, the parent's result is kept and the dash runs on the
        // server only.
        InteractionResultHolder<ItemStack> superResult = super.m_7203_(world, player, hand);
        if (!world.m_5776_()) {
            performDash(player);
        }
        return superResult;
    }

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) {
        // Elapsed ticks; for example 72000 - 71970 = 30 once 30 ticks have passed.
        int useTicks = this.m_8105_(stack) - remainingTicks;
        // Plays the charge-start sound on the client, only while useTicks is 0 or 1.
        if (useTicks <= 1 && level.m_5776_() && entity instanceof Player player) {
            level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11767_, SoundSource.PLAYERS,
                    0.6F, 0.8F);
        }
        // From THUMP_CHARGE_TIME on, the server calls m_21253_ on the entity on every use tick.
        if (useTicks >= THUMP_CHARGE_TIME && !level.m_5776_()) {
            entity.m_21253_();
        }
    }

    @Override
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        if (!(entity instanceof Player player)) return;
        int useTime = this.m_8105_(stack) - timeLeft;
        // A release before THUMP_CHARGE_TIME grants nothing.
        if (useTime < THUMP_CHARGE_TIME) return;
        if (!level.m_5776_()) {
            int nextAmplifier = 0;
            MobEffectInstance existing = player.m_21124_(ModEffects.THUMP.get());
            // The amplifier climbs 0, 1, 2 and then stays at 2, and the duration is 60 ticks per
            // level. For example, an existing amplifier of 1 gives amplifier 2 for 180 ticks.
            if (existing != null) nextAmplifier = Math.min(existing.m_19564_() + 1, 2);
            int duration = 60 * (nextAmplifier + 1);
            player.m_7292_(new MobEffectInstance(ModEffects.THUMP.get(), duration, nextAmplifier, false, false, true));
            // The 20-tick cooldown is set only below the top amplifier.
            if (nextAmplifier < 2) player.m_36335_().m_41524_(this, 20);
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11668_, SoundSource.PLAYERS,
                    0.8F, 0.9F);
        }
    }

    public static void performDash(Player player) {
        ItemStack stack = player.m_21205_();
        // Stops when the stack from m_21205_ is empty or when m_41519_ holds for its item.
        if (stack.m_41619_() || player.m_36335_().m_41519_(stack.m_41720_())) return;

        Vec3 look = player.m_20154_();
        // Only the x and z of the look vector are used. Below 0.01, when the player looks almost
        // straight up or down, there is no usable horizontal direction, and the division below
        // would blow up.
        double hLen = Math.sqrt(look.f_82479_ * look.f_82479_ + look.f_82481_ * look.f_82481_);
        if (hLen < 0.01) return;

        // For example, look x 0.3 and z 0.4 give hLen 0.5 and direction (0.6, 0.8). The horizontal
        // motion becomes (0.48, 0.64), and the current vertical motion is kept.
        double dirX = look.f_82479_ / hLen;
        double dirZ = look.f_82481_ / hLen;
        player.m_20334_(dirX * 0.8, player.m_20184_().f_82480_, dirZ * 0.8);
        player.f_19864_ = true;

        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_12317_, SoundSource.PLAYERS,
                0.5F, 1.0F);

        // Every third dash in a row gets the long cooldown
        int useCount = stack.m_41784_().m_128451_("DashCount");
        // DashCount cycles 0, 1, 2, 0. The dash taken at count 2 gets LONG_COOLDOWN_TICKS and the
        // other two get 10 ticks.
        int nextCount = (useCount + 1) % 3;
        stack.m_41783_().m_128405_("DashCount", nextCount);
        int cooldown = (useCount == 2) ? LONG_COOLDOWN_TICKS : 10;
        player.m_36335_().m_41524_(stack.m_41720_(), cooldown);

        // Each dash banks one charge for the player, never above MAX_CHARGES, even while earlier
        // charges are still unspent.
        PIERCER_CHARGES.merge(player.m_20148_(), 1, (oldVal, addVal) -> Math.min(oldVal + addVal, MAX_CHARGES));
    }

    /**
     * The annotation registers this class on the Forge event bus, where it spends charges banked
     * by performDash.
     */
    @Mod.EventBusSubscriber
    public static class AnchorStickEvents {
        @SubscribeEvent
        public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
            // Runs once per player tick, only in the END phase and only when m_5776_ is false.
            if (event.phase != TickEvent.Phase.END || event.player.m_9236_().m_5776_()) return;
            Player player = event.player;
            // While BONE_PIERCER is active, banked charges wait, so two charges give two buffs of
            // BUFF_DURATION one after the other rather than overlapping.
            if (player.m_21023_(ModEffects.BONE_PIERCER.get())) return;
            PIERCER_CHARGES.compute(player.m_20148_(), (uuid, count) -> {
                // Returning null from compute removes the entry, so an absent or spent count
                // leaves no key. For example, count 2 applies the effect and stores 1, and count 1
                // applies it and removes the key.
                if (count == null || count <= 0) return null;
                player.m_7292_(new MobEffectInstance(ModEffects.BONE_PIERCER.get(), BUFF_DURATION, 0, false, false, true));
                int next = count - 1;
                return next <= 0 ? null : next;
            });
        }
    }
}
