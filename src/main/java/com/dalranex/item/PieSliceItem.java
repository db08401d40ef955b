/*
 * Food item whose finished eat adds two 120-tick effects to a player on the server, chosen by
 * isThorn. The thorn variant gets SPIKED_ARMOR and FOSSILIZED plus a 240-tick cooldown on the
 * item; the other gets WHIRLWIND and FOSSILIZED. The same flag picks the tooltip key prefix.
 */
package com.dalranex.item;

import com.dalranex.init.ModEffects;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Pie slice food.
 * Eating the thorn pie slice → Spiked Armor + Fossilized, and the item goes on cooldown.
 * Eating the cloud pie slice → Whirlwind + Fossilized.
 */
public class PieSliceItem extends Item {

    /**
     * Set once in the constructor, this selects both the effect pair and the tooltip key prefix.
     */
    private final boolean isThorn;

    public PieSliceItem(FoodProperties food, boolean isThorn) {
        // Properties are created here from the given food, so callers cannot pass any other item
        // properties.
        super(new Properties().m_41489_(food));
        this.isThorn = isThorn;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 24; // 1.2s eat
    }

    @Override
    @SuppressWarnings("null")
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The inherited eat runs first and its result is returned unchanged; the effects added
        // afterwards do not alter that stack.
        ItemStack result = super.m_5922_(stack, level, entity);
        // Non-players, and the side where m_5776_ is true, get only the inherited result.
        if (!level.m_5776_() && entity instanceof Player player) {
            if (isThorn) {
                player.m_7292_(new MobEffectInstance(
                        ModEffects.SPIKED_ARMOR.get(), 120, 0,
                        false, false, true));
                player.m_7292_(new MobEffectInstance(
                        ModEffects.FOSSILIZED.get(), 120, 0,
                        false, false, true));
                // Only the thorn variant gets a cooldown, 240 ticks on this item.
                player.m_36335_().m_41524_(this, 240);
            } else {
                player.m_7292_(new MobEffectInstance(
                        ModEffects.WHIRLWIND.get(), 120, 0,
                        false, false, true));
                player.m_7292_(new MobEffectInstance(
                        ModEffects.FOSSILIZED.get(), 120, 0,
                        false, false, true));
            }
        }
        return result;
    }

    @Override
    @SuppressWarnings("null")
    public void m_7373_(ItemStack stack, @Nullable Level level,
                                List<Component> tooltipComponents,
                                TooltipFlag isAdvanced) {
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        // Builds the keys tooltip.dalranex.ancient_thorn_pie_slice.1 through .3, or the cloud
        // equivalents, giving three lines per variant.
        String pieName = isThorn ? "ancient_thorn_pie_slice" : "ancient_cloud_pie_slice";
        for (int i = 1; i <= 3; i++) {
            tooltipComponents.add(Component.m_237115_(
                    "tooltip.dalranex." + pieName + "." + i));
        }
    }
}
