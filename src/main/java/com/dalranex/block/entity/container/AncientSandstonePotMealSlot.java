package com.dalranex.block.entity.container;

import javax.annotation.Nonnull;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * Shows the cooked meal waiting in the pot; only cooking fills it, so a player cannot put anything
 * into it.
 */
public class AncientSandstonePotMealSlot extends SlotItemHandler {
    public AncientSandstonePotMealSlot(IItemHandler inv, int idx, int x, int y) {
        super(inv, idx, x, y);
    }

    @Override
    public boolean m_5857_(@Nonnull ItemStack stack) {
        // Rejects every stack a player offers. Cooking fills the slot through the handler, which
        // this check does not guard.
        return false;
    }
}
