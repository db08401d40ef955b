/*
 * Tests the mod's effects in the server test level. Each test spawns mobs at ground height,
 * applies an effect with give, drives attacks and ticks through the ModTest helpers, and then
 * checks health, attributes, effects, sounds and particle counts. The last test checks each
 * effect's category and color, and that its per-tick check answers true.
 */
package com.dalranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModEffects;
import com.dalranex.init.ModItems;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class EffectTest extends ModTest {
    /**
     * Mobs stand at y 0, so a block placed below them sits at y −1.
     */
    Mob mobAt(Level in, double x, double z) {
        Mob mob = new Mob(in);
        mob.m_6034_(x, 0, z);
        in.m_7967_(mob);
        return mob;
    }

    void give(LivingEntity entity, RegistryObject<MobEffect> effect, int duration, int amplifier) {
        // The effect is given as not ambient and without particles, but with its icon shown.
        entity.m_7292_(new MobEffectInstance(effect.get(), duration, amplifier, false, false, true));
    }

    @Test
    void bonePiercerCyclesRootSlownessAndBonusDamage() {
        Mob mob = mobAt(level, 1, 0);
        // The effect is given again before every hit and is used up by each one. Hits 0 and 3 root
        // the mob for 40 ticks, hit 1 gives slowness at amplifier 1, and hit 2 deals 1.3 instead
        // of 1.
        for (int hit = 0; hit < 4; hit++) {
            give(player, ModEffects.BONE_PIERCER, 100, 0);
            mob.setHealth(20);
            player.attack(mob);
            assertFalse(player.m_21023_(ModEffects.BONE_PIERCER.get()));
            if (hit % 3 == 0) assertEquals(40, mob.m_21124_(ModEffects.ROOT.get()).getDuration());
            if (hit == 1) assertEquals(1, mob.m_21124_(MobEffects.f_19597_).m_19564_());
            assertEquals(hit == 2 ? 1.3f : 1f, mob.lastHurtAmount, 1e-6);
            // The root from hit 0 is cleared so that hit 3 must add a fresh one.
            if (hit == 0) mob.m_21195_(ModEffects.ROOT.get());
        }
        // A second player starts its own cycle, so its first hit roots. The first player has used
        // up its effect, so its hit adds no slowness.
        var other = new net.minecraft.server.level.ServerPlayer(level);
        give(other, ModEffects.BONE_PIERCER, 100, 0);
        Mob second = mobAt(level, 2, 0);
        other.attack(second);
        assertTrue(second.m_21023_(ModEffects.ROOT.get()));
        player.attack(second);
        assertFalse(second.m_21023_(MobEffects.f_19597_));
    }

    @Test
    void fossilizedAddsArmorAndSlownessWhileItLasts() {
        Mob mob = mobAt(level, 1, 0);
        give(mob, ModEffects.FOSSILIZED, 3, 0);
        // For the three ticks the effect lasts, armor is 6 and speed 0.49 against a base of 0.7;
        // both return to base once it ends.
        for (int i = 0; i < 3; i++) {
            tick(1);
            assertEquals(List.of(6.0, 0.49), List.of(mob.m_21133_(Attributes.f_22284_), Math.round(mob.m_21133_(Attributes.f_22279_) * 100) / 100.0));
        }
        tick(1);
        assertEquals(List.of(0.0, 0.7), List.of(mob.m_21133_(Attributes.f_22284_), mob.m_21133_(Attributes.f_22279_)));
    }

    @Test
    void rootHoldsTheEntityWhereItBegan() {
        ClientLevel client = new ClientLevel();
        // The same check runs in both the server and the client level.
        for (Level in : List.of(level, client)) {
            Mob mob = mobAt(in, 1, 1);
            give(mob, ModEffects.ROOT, 3, 0);
            in.tick();
            // A move and a push made while rooted are undone on the next tick: the mob returns to
            // (1, 0, 1) with no motion and on the ground. Speed drops to 0 only on the server.
            mob.m_6034_(4, 2, 4);
            mob.m_20334_(1, 1, 1);
            in.tick();
            assertEquals(new Vec3(1, 0, 1), mob.m_20182_());
            assertEquals(Vec3.ZERO, mob.m_20184_());
            assertTrue(mob.m_20096_() && mob.f_19864_);
            assertEquals(in == level ? 0 : 0.7, mob.m_21133_(Attributes.f_22279_));
            // Once the three ticks are over, a move sticks and the persistent key is gone.
            in.tick();
            in.tick();
            mob.m_6034_(4, 2, 4);
            in.tick();
            assertEquals(new Vec3(4, 2, 4), mob.m_20182_());
            assertFalse(mob.getPersistentData().m_128441_("rootFixedX"));
            assertEquals(0.7, mob.m_21133_(Attributes.f_22279_));
        }
    }

    @Test
    void spikedArmorHurtsTheAttackerBack() {
        Mob mob = mobAt(level, 1, 0);
        give(player, ModEffects.SPIKED_ARMOR, 100, 0);
        // Damage that has no attacker leaves the effect in place.
        player.m_6469_(level.m_269111_().m_269425_(), 1);
        assertTrue(player.m_21023_(ModEffects.SPIKED_ARMOR.get()));
        // An attack from the mob hurts the mob for 7 and uses up the effect, so a second hit
        // reflects nothing and leaves the mob at 13 of 20.
        player.m_6469_(level.m_269111_().m_269104_(mob, mob), 1);
        assertEquals(7, mob.lastHurtAmount);
        assertTrue(mob.lastHurtSource.is(DamageTypes.PLAYER_ATTACK) && mob.lastHurtSource.m_7639_() == player);
        assertFalse(player.m_21023_(ModEffects.SPIKED_ARMOR.get()));
        player.m_6469_(level.m_269111_().m_269104_(mob, mob), 1);
        assertEquals(13, mob.getHealth());
    }

    @Test
    void thumpMultipliesTheNextHitAndSlamsTheTarget() {
        Mob mob = mobAt(level, 1, 0);
        // Expected hit damage for amplifiers 0 to 3. Amplifiers 2 and 3 both give 4, and each hit
        // sinks the mob by 1 plus the amplifier and spawns 69 particles.
        float[] damage = { 4f / 3f, 2f, 4f, 4f };
        for (int amplifier = 0; amplifier < 4; amplifier++) {
            give(player, ModEffects.THUMP, 100, amplifier);
            level.particles.clear();
            mob.setHealth(20);
            player.attack(mob);
            assertEquals(damage[amplifier], mob.lastHurtAmount, 1e-6);
            assertEquals(-1 - amplifier, mob.m_20186_());
            assertEquals(40, mob.m_21124_(ModEffects.ROOT.get()).getDuration());
            assertEquals(1 + 36 + 20 + 12, level.particles.size());
            assertFalse(player.m_21023_(ModEffects.THUMP.get()));
        }
        assertEquals(4, level.sounds.stream().filter(s -> s.sound() == SoundEvents.f_12600_).count());
        // Without the effect the hit deals its base 1.
        player.attack(mob);
        assertEquals(1, mob.lastHurtAmount);
        // With an unlit stove placed below the mob, a fresh thump leaves its height at −4.
        level.m_46597_(mob.m_20183_().m_7495_(), ModBlocks.ANCIENT_STOVE_OFF.get().m_49966_());
        give(player, ModEffects.THUMP, 100, 0);
        player.attack(mob);
        assertEquals(-4, mob.m_20186_());
    }

    @Test
    void whirlwindPutsACloudOnTheTarget() {
        Mob target = mobAt(level, 1, 0);
        // A hit while holding powder keeps the effect, and a hit while holding toast uses it up
        // and cancels the knockback.
        hold(ModItems.ANCIENT_POWDER.get());
        give(player, ModEffects.WHIRLWIND, 100, 0);
        player.attack(target);
        assertTrue(player.m_21023_(ModEffects.WHIRLWIND.get()));
        hold(ModItems.ANCIENT_TOAST_ITEM.get());
        target.m_20334_(0, 0, 0);
        player.attack(target);
        assertFalse(player.m_21023_(ModEffects.WHIRLWIND.get()));
        assertEquals(Vec3.ZERO, target.m_20184_());
        give(player, ModEffects.WHIRLWIND, 100, 0);
        player.attack(target);
        assertTrue(player.m_21023_(ModEffects.WHIRLWIND.get()));
        assertEquals(9, target.getHealth());

        // The cloud spawns 42 particles on its first tick and deals 0.5 by tick five as magic from
        // the player. Once the player is gone the damage is generic, and it stops at 1 health.
        tick(1);
        assertEquals(42, level.particles.size());
        tick(4);
        assertEquals(8.5f, target.getHealth());
        assertTrue(target.lastHurtSource.is(DamageTypes.INDIRECT_MAGIC) && target.lastHurtSource.m_7639_() == player);
        player.discard();
        tick(5);
        assertTrue(target.lastHurtSource.is(DamageTypes.GENERIC));
        tick(70);
        assertEquals(1f, target.getHealth());
        tick(10);
        assertEquals(1f, target.getHealth());
    }

    @Test
    void aCloudSpreadsToMobsAndEndsWithItsTarget() {
        Mob target = mobAt(level, 0, 0);
        // Four mobs stand 2 blocks from the target and one stands 5.5 away.
        Mob[] near = { mobAt(level, 2, 0), mobAt(level, -2, 0), mobAt(level, 0, 2), mobAt(level, 0, -2) };
        Mob beyond = mobAt(level, 5.5, 0);
        hold(ModItems.ANCIENT_TOAST_ITEM.get());
        give(player, ModEffects.WHIRLWIND, 100, 0);
        player.m_6034_(0, 0, 50);
        player.attack(target);
        tick(25);
        // Three neighbours are hurt by tick 25 and all four by tick 45, while the far mob is never
        // hurt; a hurt neighbour also ignores knockback.
        assertEquals(3, java.util.Arrays.stream(near).filter(m -> m.getHealth() == 19.5f).count());
        tick(20);
        assertEquals(4, java.util.Arrays.stream(near).filter(m -> m.getHealth() < 20).count());
        assertEquals(20, beyond.getHealth());
        near[0].knockback(1, 1, 0);
        assertEquals(Vec3.ZERO, near[0].m_20184_());

        // A neighbour that dies is not damaged again after being restored to full health.
        near[1].setHealth(0);
        tick(1);
        near[1].setHealth(20);
        tick(10);
        assertEquals(20, near[1].getHealth());
    }

    @Test
    void theSevenEffectsAreRegisteredAsModEffectsSaysAndTickEveryTick() {
        Map<RegistryObject<MobEffect>, Object[]> expected = Map.of(
            ModEffects.BONE_PIERCER, new Object[] { MobEffectCategory.BENEFICIAL, 0xFFFFFFFF },
            ModEffects.FOSSILIZED, new Object[] { MobEffectCategory.NEUTRAL, 0xFF666699 },
            ModEffects.SPIKED_ARMOR, new Object[] { MobEffectCategory.BENEFICIAL, 0xFF333399 },
            ModEffects.ROOT, new Object[] { MobEffectCategory.HARMFUL, 0xFF333399 },
            ModEffects.WHIRLWIND, new Object[] { MobEffectCategory.BENEFICIAL, 0xFF99CCFF },
            ModEffects.WHIRLWIND_II, new Object[] { MobEffectCategory.HARMFUL, 0xFF99CCFF },
            ModEffects.THUMP, new Object[] { MobEffectCategory.BENEFICIAL, 0xFFFF6600 });
        expected.forEach((effect, values) -> {
            assertEquals(List.of(values), List.of(effect.get().getCategory(), effect.get().getColor()));
            // The per-tick check must answer true for the argument pairs (1, 0) and (77, 3).
            assertTrue(effect.get().m_6584_(1, 0) && effect.get().m_6584_(77, 3));
        });
    }
}
