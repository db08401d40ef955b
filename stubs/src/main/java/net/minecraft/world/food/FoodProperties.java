// Stand-in for Minecraft's FoodProperties (not the real class): only what this mod uses.
package net.minecraft.world.food;

/**
 * Keeps only nutrition, saturation and always-eat; Minecraft's also holds the meat, fast-food and
 * effect settings.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;

    private FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.canAlwaysEat = canAlwaysEat;
    }

    public int getNutrition() { return nutrition; }
    public float getSaturationModifier() { return saturationModifier; }
    public boolean canAlwaysEat() { return canAlwaysEat; }

    public static class Builder {
        private int nutrition;
        private float saturationModifier;
        private boolean canAlwaysEat;

        /** nutrition */
        public Builder m_38760_(int value) { nutrition = value; return this; }
        /** saturationMod */
        public Builder m_38758_(float value) { saturationModifier = value; return this; }
        /** alwaysEat */
        public Builder m_38765_() { canAlwaysEat = true; return this; }
        /** build */
        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturationModifier, canAlwaysEat); }
    }
}
