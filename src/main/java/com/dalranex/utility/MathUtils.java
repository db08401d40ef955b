package com.dalranex.utility;

import javax.annotation.Nullable;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class MathUtils {
    /**
     * Comparator level 0 to 15 from how full the handler's slots are on average; any item at all
     * gives at least 1, so 0 means every slot is empty.
     */
    public static int calcRedstoneFromItemHandler(@Nullable IItemHandler handler) {
        if (handler == null || handler.getSlots() == 0) return 0;
        int filledSlots = 0;
        float fullness = 0.0F;
        for (int slot = 0; slot < handler.getSlots(); ++slot) {
            ItemStack stack = handler.getStackInSlot(slot);
            if (!stack.m_41619_()) {
                // Measured against the lower of the slot limit and the item's own stack size, so
                // 16 of 16 eggs counts as full.
                fullness += (float) stack.m_41613_() / Math.min(handler.getSlotLimit(slot), stack.m_41741_());
                ++filledSlots;
            }
        }
        fullness /= handler.getSlots();
        // Averaged over every slot, empty ones too. One full slot of nine gives floor(14 / 9) + 1
        // = 2, and all full gives 15.
        return (int) Math.floor(fullness * 14.0F) + (filledSlots > 0 ? 1 : 0);
    }
}
