/*
 * Registers three particle types that carry no extra data, all made with the same true flag;
 * spawning one needs only the type from its RegistryObject.
 */
package com.dalranex.init;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModParticleTypes {
    /**
     * The wildcard lets one register hold particle types of any options type, while the fields
     * keep the SimpleParticleType type.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "dalranex");

    public static final RegistryObject<SimpleParticleType> STEAM =
            PARTICLE_TYPES.register("steam", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> WHIRLWIND_CLOUD =
            PARTICLE_TYPES.register("whirlwind_cloud", () -> new SimpleParticleType(true));

    public static final RegistryObject<SimpleParticleType> WIND_MARK =
            PARTICLE_TYPES.register("wind_mark", () -> new SimpleParticleType(true));
}
