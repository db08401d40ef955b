// Stand-in for Minecraft's RandomSource (not the real class): only what this mod uses.
package net.minecraft.util;

import java.util.Random;

public class RandomSource {
    private final Random random;

    public RandomSource(long seed) { random = new Random(seed); }

    public static RandomSource create() { return new RandomSource(new Random().nextLong()); }

    /** nextDouble */
    public double m_188500_() { return random.nextDouble(); }
    /** nextFloat */
    public float m_188501_() { return random.nextFloat(); }
    /** nextInt(bound) */
    public int m_188503_(int bound) { return random.nextInt(bound); }
}
