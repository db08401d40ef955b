// Stand-in for Minecraft's FoodData (not the real class): food level and saturation with the host's eat rule.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5;

    /** eat */
    public void m_38707_(int nutrition, float saturationModifier) {
        foodLevel = Math.min(nutrition + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0f, foodLevel);
    }

    public int getFoodLevel() { return foodLevel; }
    public float getSaturationLevel() { return saturationLevel; }
    public void setFoodLevel(int level) { foodLevel = level; }
    public void setSaturation(float saturation) { saturationLevel = saturation; }
    public boolean needsFood() { return foodLevel < 20; }
}
