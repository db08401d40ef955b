// Stand-in for Minecraft's MobEffectInstance (not the real class): an effect with amplifier and a duration counted down.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration, amplifier;

    public MobEffectInstance(MobEffect effect, int duration, int amplifier, boolean ambient, boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    /** getAmplifier */
    public int m_19564_() { return amplifier; }

    public MobEffect getEffect() { return effect; }
    public int getDuration() { return duration; }

    /** A stronger amplifier, or a longer duration at the same one, replaces what is there. */
    public boolean update(MobEffectInstance other) {
        // A weaker, longer effect is dropped; Minecraft keeps it hidden to resume later.
        if (other.amplifier > amplifier || (other.amplifier == amplifier && other.duration > duration)) {
            amplifier = other.amplifier;
            duration = other.duration;
            return true;
        }
        return false;
    }

    /** One tick: the effect's tick hook when it asks for it, then one less tick; false once it ran out. */
    public boolean tick(LivingEntity entity) {
        if (duration > 0) {
            if (effect.m_6584_(duration, amplifier)) effect.applyEffectTick(entity, amplifier);
            duration--;
        }
        return duration > 0;
    }
}
