// Stand-in for Minecraft's Attribute (not the real class): a default value within a range.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String id;
    private final double defaultValue, min, max;

    public Attribute(String id, double defaultValue, double min, double max) {
        this.id = id;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    public double getDefaultValue() { return defaultValue; }
    /**
     * A NaN stays NaN here; Minecraft gives the minimum.
     */
    public double sanitizeValue(double value) { return Math.max(min, Math.min(max, value)); }
    @Override public String toString() { return id; }
}
