// Stand-in for Minecraft's DamageSource (not the real class): a damage type with the direct and the causing entity.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable private final Entity directEntity, causingEntity;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this.type = type;
        this.directEntity = directEntity;
        this.causingEntity = causingEntity;
    }

    public DamageSource(Holder<DamageType> type) { this(type, null, null); }

    /** getEntity: the one the damage is credited to */
    @Nullable public Entity m_7639_() { return causingEntity; }
    /** getDirectEntity */
    @Nullable public Entity m_7640_() { return directEntity; }

    public DamageType type() { return type.value(); }
    public boolean is(ResourceKey<DamageType> key) { return type.key().equals(key); }
}
