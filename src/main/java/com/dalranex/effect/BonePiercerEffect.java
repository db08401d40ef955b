package com.dalranex.effect;

import com.dalranex.init.ModEffects;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * BonePiercer Effect Handler:
 * - Tracks attack counter (0, 1, 2, repeating)
 * - Attack 1: Applies Root (immobilize target 2s)
 * - Attack 2: Applies Slowness II (2s)
 * - Attack 3: Deals bonus damage equal to 30% player attack damage
 * - Cycle repeats from attack 1
 * - Not dependent on equipment
 */
@Mod.EventBusSubscriber
public class BonePiercerEffect {

    /**
     * Keyed by attacker UUID, so each player has one shared cycle across all targets. Entries are
     * never removed; the map only grows with distinct attackers.
     */
    private static final Map<UUID, Integer> ATTACK_COUNTERS = new ConcurrentHashMap<>();

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        // Runs server side only, so the counter advances once per hit instead of also on the
        // client.
        if (event.getEntity().m_9236_().m_5776_()) return;

        Entity source = event.getSource().m_7639_();
        if (!(source instanceof Player player)) return;
        if (!player.m_21023_(ModEffects.BONE_PIERCER.get())) return;

        LivingEntity target = event.getEntity();
        UUID playerId = player.m_20148_();
        // A player with no entry starts the cycle at 0 (Root).
        int counter = ATTACK_COUNTERS.getOrDefault(playerId, 0);

        if (counter == 0) {
            // Attack 1: Root (immobilize)
            target.m_7292_(new MobEffectInstance(
                ModEffects.ROOT.get(),
                40, 0,
                false, false, false
            ));
        } else if (counter == 1) {
            // Attack 2: Slowness II
            target.m_7292_(new MobEffectInstance(
                MobEffects.f_19597_,
                40, 1,
                false, false, false
            ));
        } else {
            // Attack 3: Bonus damage = 30% of player attack damage
            AttributeInstance attrInstance = player.m_21051_(Attributes.f_22281_);
            if (attrInstance != null) {
                double attackDamage = attrInstance.m_22135_();
                float bonusDamage = (float)(attackDamage * 0.3);
                // Example: attack damage 10 gives 3.0 bonus added to the incoming amount. If the
                // attribute is missing, no bonus is added but the counter still advances.
                event.setAmount(event.getAmount() + bonusDamage);
            }
        }

        // Increment counter and cycle
        ATTACK_COUNTERS.put(playerId, (counter + 1) % 3);

        // Remove effect after one attack
        player.m_21195_(ModEffects.BONE_PIERCER.get());
    }
}
