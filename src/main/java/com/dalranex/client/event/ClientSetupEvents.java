/*
 * Client-only mod-bus listener that registers particle providers for the three mod particle types
 * when the provider registration event fires.
 */
package com.dalranex.client.event;

import com.dalranex.client.particle.SteamParticle;
import com.dalranex.client.particle.WhirlwindCloudParticle;
import com.dalranex.client.particle.WindMarkParticle;
import com.dalranex.init.ModParticleTypes;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetupEvents {

    @SubscribeEvent
    public static void onRegisterParticles(RegisterParticleProvidersEvent event) {
        // Each call pairs a particle type with its Provider constructor, which the event calls
        // with the sprite set it supplies for that type.
        event.registerSpriteSet(ModParticleTypes.STEAM.get(), SteamParticle.Provider::new);
        event.registerSpriteSet(ModParticleTypes.WHIRLWIND_CLOUD.get(), WhirlwindCloudParticle.Provider::new);
        event.registerSpriteSet(ModParticleTypes.WIND_MARK.get(), WindMarkParticle.Provider::new);
    }
}
