/*
 * Defines FoodProperties constants, each built once at class load from an integer and a float
 * passed to the builder.
 */
package com.dalranex.item;

import net.minecraft.world.food.FoodProperties;

public class ModFoods {
    public static final FoodProperties SUNKEN_ANCHOR_SKEWER = new FoodProperties.Builder()
            .m_38760_(3).m_38758_(1.0f).m_38767_();

    public static final FoodProperties BARBED_TOAST_PUFFER_ANCHOR = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.5f).m_38767_();

    public static final FoodProperties ANCIENT_CROISSANT = new FoodProperties.Builder()
            .m_38760_(3).m_38758_(0.6f).m_38767_();

    public static final FoodProperties BLACK_COOKIE = new FoodProperties.Builder()
            .m_38760_(2).m_38758_(0.5f).m_38767_();

    public static final FoodProperties KISS_OF_PITCHER_POD = new FoodProperties.Builder()
            .m_38760_(4).m_38758_(0.6f).m_38767_();

    public static final FoodProperties ANCIENT_FALLEN_SUBWAY = new FoodProperties.Builder()
            .m_38760_(5).m_38758_(1.0f).m_38767_();

    /**
     * The thorn and cloud pie slices are the only entries that also call m_38765_ before m_38767_.
     * Otherwise they match ANCIENT_CROISSANT's 3 and 0.6f.
     */
    public static final FoodProperties THORN_PIE_SLICE = new FoodProperties.Builder()
            .m_38760_(3).m_38758_(0.6f).m_38765_().m_38767_();

    public static final FoodProperties CLOUD_PIE_SLICE = new FoodProperties.Builder()
            .m_38760_(3).m_38758_(0.6f).m_38765_().m_38767_();
}
