// Stand-in for Minecraft's SoundType (not the real class): the block sound groups this mod names.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType f_154661_ = new SoundType("f_154661_");
    public static final SoundType f_56742_ = new SoundType("f_56742_");

    private final SoundEvent breakSound;

    private SoundType(String name) { breakSound = new SoundEvent(new ResourceLocation("minecraft", name + ".break")); }

    /** getBreakSound */
    public SoundEvent m_56775_() { return breakSound; }
}
