/*
 * Reflects damage back onto the living entity credited with a hit on a player who holds
 * SPIKED_ARMOR, then calls m_21195_ with that effect, so one charge covers one hit.
 */
package com.dalranex.effect;

import com.dalranex.init.ModEffects;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Spiked Armor Effect Handler:
 * 5 + (10% of attacker's max HP) reflect damage to the attacker.
 */
@Mod.EventBusSubscriber
public class SpikedArmorEffect {

    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if (event.getEntity().m_9236_().m_5776_()) return;
        if (!(event.getEntity() instanceof Player player)) return;
        if (!player.m_21023_(ModEffects.SPIKED_ARMOR.get())) return;
        if (!(event.getSource().m_7639_() instanceof LivingEntity attacker)) return;

        // Example: an attacker whose m_21233_ returns 20 takes 5 + 2 = 7.
        float reflectDamage = 5.0F + attacker.m_21233_() * 0.10F;
        attacker.m_6469_(player.m_9236_().m_269111_().m_269075_(player), reflectDamage);

        // Consume on use
        player.m_21195_(ModEffects.SPIKED_ARMOR.get());
    }
}
