// Stand-in for Minecraft's SoundEvents (not the real class): the sounds this mod plays, named by their field.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11668_ = of("f_11668_");
    public static final SoundEvent f_11767_ = of("f_11767_");
    public static final SoundEvent f_11874_ = of("f_11874_");
    public static final SoundEvent f_11912_ = of("f_11912_");
    public static final SoundEvent f_11913_ = of("f_11913_");
    public static final SoundEvent f_11937_ = of("f_11937_");
    public static final SoundEvent f_11942_ = of("f_11942_");
    public static final SoundEvent f_12019_ = of("f_12019_");
    public static final SoundEvent f_12028_ = of("f_12028_");
    public static final SoundEvent f_12317_ = of("f_12317_");
    public static final SoundEvent f_12600_ = of("f_12600_");
    public static final SoundEvent f_144126_ = of("f_144126_");

    /**
     * Each id is minecraft: plus the field name, not Minecraft's real sound id.
     */
    private static SoundEvent of(String name) { return new SoundEvent(new ResourceLocation("minecraft", name)); }
}
