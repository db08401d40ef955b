// Stand-in for Minecraft's ParticleTypes (not the real class): the vanilla particles this mod sends, named by their field.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final SimpleParticleType f_123744_ = new SimpleParticleType(false, "f_123744_");
    public static final SimpleParticleType f_123747_ = new SimpleParticleType(true, "f_123747_");
    public static final SimpleParticleType f_123759_ = new SimpleParticleType(false, "f_123759_");
    public static final SimpleParticleType f_123762_ = new SimpleParticleType(false, "f_123762_");
    public static final SimpleParticleType f_123766_ = new SimpleParticleType(false, "f_123766_");
    public static final SimpleParticleType f_123796_ = new SimpleParticleType(false, "f_123796_");
    public static final SimpleParticleType f_123813_ = new SimpleParticleType(false, "f_123813_");
}
