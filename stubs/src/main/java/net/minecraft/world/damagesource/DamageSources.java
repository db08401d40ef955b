// Stand-in for Minecraft's DamageSources (not the real class): only what this mod and the host use.
package net.minecraft.world.damagesource;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    private final RegistryAccess registries;

    public DamageSources(RegistryAccess registries) { this.registries = registries; }

    /**
     * Builds a new source on each call; Minecraft returns one cached instance for hotFloor,
     * generic and fall.
     */
    private DamageSource source(ResourceKey<DamageType> key, Entity direct, Entity causing) {
        return new DamageSource(registries.m_175515_(Registries.f_268580_).m_246971_(key), direct, causing);
    }

    /** hotFloor */
    public DamageSource m_269047_() { return source(DamageTypes.HOT_FLOOR, null, null); }
    /** playerAttack */
    public DamageSource m_269075_(Player player) { return source(DamageTypes.PLAYER_ATTACK, player, player); }
    /** indirectMagic */
    public DamageSource m_269104_(Entity source, Entity indirect) { return source(DamageTypes.INDIRECT_MAGIC, source, indirect); }
    /** generic */
    public DamageSource m_269425_() { return source(DamageTypes.GENERIC, null, null); }

    public DamageSource fallingBlock(Entity fallingBlock) { return source(DamageTypes.FALLING_BLOCK, fallingBlock, fallingBlock); }
    public DamageSource fall() { return source(DamageTypes.FALL, null, null); }
}
