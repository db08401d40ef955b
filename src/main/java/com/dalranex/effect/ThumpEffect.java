package com.dalranex.effect;

import com.dalranex.init.ModEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * THUMP Effect:
 * The player's next attack deals bonus damage based on the amplifier, slams the target down,
 * spawns particle rings and a sound at the target, then roots the target.
 */
@Mod.EventBusSubscriber
public class ThumpEffect {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;

        Entity source = event.getSource().m_7639_();
        if (!(source instanceof Player player)) return;
        if (!player.m_21023_(ModEffects.THUMP.get())) return;

        // Read again to get the amplifier; the null check covers the case where the instance is
        // gone.
        MobEffectInstance effect = player.m_21124_(ModEffects.THUMP.get());
        if (effect == null) return;

        int amplifier = effect.m_19564_();
        // Amplifier 0 gives ×1.33, 1 gives ×2, and any higher value gives ×4. For example, 6
        // damage becomes 8, 12 or 24.
        float multiplier = switch (amplifier) {
            case 0 -> 4.0F / 3.0F;  // ×1.33
            case 1 -> 2.0F;         // ×2.0
            default -> 4.0F;         // ×4.0
        };
        event.setAmount(event.getAmount() * multiplier);

        LivingEntity target = event.getEntity();
        // The cast holds because client-side events returned earlier.
        ServerLevel serverLevel = (ServerLevel) player.m_9236_();

        // 1. Quick slam-down so it visually looks like it landed on the ground, only when the
        // block below is free, so a target on or near the ground is not pushed into it
        if (serverLevel.m_46859_(target.m_20183_().m_7495_())) {
            target.m_6021_(target.m_20185_(), target.m_20186_() - 1.0, target.m_20189_());
        }

        // 2. Particles on the ground and an impact sound
        BlockPos groundPos = target.m_20183_();
        serverLevel.m_8767_(ParticleTypes.f_123796_,
            groundPos.m_123341_() + 0.5, groundPos.m_123342_() + 0.1, groundPos.m_123343_() + 0.5,
            20, 0.4, 0.1, 0.4, 0.05);

        serverLevel.m_6263_(null,
            target.m_20185_(), target.m_20186_(), target.m_20189_(),
            SoundEvents.f_12600_, SoundSource.PLAYERS,
            1.5F, 0.7F);
        // Dense inner ring near the target
        double radius = target.m_20205_() / 2.0;
        double cx = target.m_20185_();
        double cy = target.m_20183_().m_123342_() + 0.05;
        double cz = target.m_20189_();
        // Each particle's velocity points outward along its own radius, so the rings expand.
        for (int i = 0; i < 36; i++) {
            double angle = 2 * Math.PI * i / 36;
            double rx = Math.cos(angle) * radius;
            double rz = Math.sin(angle) * radius;
            serverLevel.m_8767_(ParticleTypes.f_123759_,
                cx + rx, cy, cz + rz,
                1, rx * 0.25, 0.08, rz * 0.25, 0.04);
        }
        // Wider ring around the target
        for (int i = 0; i < 20; i++) {
            double angle = 2 * Math.PI * i / 20;
            double rx = Math.cos(angle) * radius * 1.5;
            double rz = Math.sin(angle) * radius * 1.5;
            serverLevel.m_8767_(ParticleTypes.f_123796_,
                cx + rx, cy + 0.15, cz + rz,
                1, rx * 0.2, 0.04, rz * 0.2, 0.02);
        }

        // Outer ring around the target
        for (int i = 0; i < 12; i++) {
            double angle = 2 * Math.PI * i / 12;
            double rx = Math.cos(angle) * radius * 2.0;
            double rz = Math.sin(angle) * radius * 2.0;
            serverLevel.m_8767_(ParticleTypes.f_123813_,
                cx + rx, cy + 0.2, cz + rz,
                1, rx * 0.3, 0.12, rz * 0.3, 0.05);
        }

        // 3. Root after slam
        target.m_7292_(new MobEffectInstance(
            ModEffects.ROOT.get(), 40, 0, false, false, false));

        // 4. Consume effect
        player.m_21195_(ModEffects.THUMP.get());
    }
}
