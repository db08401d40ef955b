/*
 * Registers seven status effects under dalranex, each a SimpleMobEffect that differs from the
 * others only in id, category and color. The RegistryObject fields resolve to the effect instances
 * once the MOB_EFFECTS registry has fired.
 */
package com.dalranex.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(
            ForgeRegistries.MOB_EFFECTS,
            "dalranex"
    );

    public static final RegistryObject<MobEffect> BONE_PIERCER =
            EFFECTS.register("bone_piercer", () -> new SimpleMobEffect(MobEffectCategory.BENEFICIAL, 0xFFFFFFFF));

    public static final RegistryObject<MobEffect> FOSSILIZED =
            EFFECTS.register("fossilized", () -> new SimpleMobEffect(MobEffectCategory.NEUTRAL,  0xFF666699));

    public static final RegistryObject<MobEffect> SPIKED_ARMOR =
            EFFECTS.register("spiked_armor", () -> new SimpleMobEffect(MobEffectCategory.BENEFICIAL, 0xFF333399));

    /**
     * ROOT reuses SPIKED_ARMOR's color value, so only the id and category tell them apart.
     */
    public static final RegistryObject<MobEffect> ROOT =
            EFFECTS.register("root", () -> new SimpleMobEffect(MobEffectCategory.HARMFUL, 0xFF333399));

    public static final RegistryObject<MobEffect> WHIRLWIND =
            EFFECTS.register("whirlwind", () -> new SimpleMobEffect(MobEffectCategory.BENEFICIAL, 0xFF99CCFF));

    /**
     * Shares WHIRLWIND's color but is a separate HARMFUL effect with its own id, not a higher
     * amplifier of WHIRLWIND.
     */
    public static final RegistryObject<MobEffect> WHIRLWIND_II =
            EFFECTS.register("whirlwind_ii", () -> new SimpleMobEffect(MobEffectCategory.HARMFUL, 0xFF99CCFF));

    public static final RegistryObject<MobEffect> THUMP =
            EFFECTS.register("thump", () -> new SimpleMobEffect(MobEffectCategory.BENEFICIAL, 0xFFFF6600));

    /**
     * Static, so the register suppliers above can build it without an outer instance; it adds
     * nothing to MobEffect except the override below.
     */
    public static class SimpleMobEffect extends MobEffect {
        public SimpleMobEffect(MobEffectCategory cat, int color) {
            super(cat, color);
        }
        /**
         * Answers true for every duration and amplifier, so the result never depends on the
         * remaining time or the level.
         */
        @Override public boolean m_6584_(int duration, int amplifier) { return true; }
    }
}
