/*
 * Holds a ResourceKey naming dalranex:toast_fall in the damage type registry; only the key is
 * built here, and no DamageType object is registered.
 */
package com.dalranex.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class ModDamageTypes {
    public static final ResourceKey<DamageType> TOAST_FALL =
            ResourceKey.m_135785_(
                    Registries.f_268580_,
                    new ResourceLocation("dalranex", "toast_fall")
            );
}
