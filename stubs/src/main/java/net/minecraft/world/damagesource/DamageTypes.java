// Stand-in for Minecraft's DamageTypes (not the real class): the vanilla damage types the host hands out.
package net.minecraft.world.damagesource;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    public static final ResourceKey<DamageType> HOT_FLOOR = key("hot_floor");
    public static final ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
    public static final ResourceKey<DamageType> INDIRECT_MAGIC = key("indirect_magic");
    public static final ResourceKey<DamageType> GENERIC = key("generic");
    public static final ResourceKey<DamageType> FALLING_BLOCK = key("falling_block");
    public static final ResourceKey<DamageType> FALL = key("fall");

    private static ResourceKey<DamageType> key(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("minecraft", name));
    }

    public static void bootstrap() {
        MappedRegistry<DamageType> registry = MappedRegistry.get(Registries.f_268580_);
        for (ResourceKey<DamageType> key : new ResourceKey[] { HOT_FLOOR, PLAYER_ATTACK, INDIRECT_MAGIC, GENERIC, FALLING_BLOCK, FALL }) {
            // All types get exhaustion 0.1 and the path as msgId; in Minecraft's data generic has
            // exhaustion 0.0 and hot_floor's msgId is hotFloor.
            if (!registry.containsKey(key.location())) registry.register(key.location(), new DamageType(key.location().getPath(), 0.1f));
        }
    }
}
