// Stand-in for Minecraft's MobEffect (not the real class): only what this mod uses.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;

    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }

    /** isDurationEffectTick */
    public boolean m_6584_(int duration, int amplifier) { return false; }

    public void applyEffectTick(LivingEntity entity, int amplifier) {}
    public MobEffectCategory getCategory() { return category; }
    public int getColor() { return color; }
}
