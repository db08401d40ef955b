// Stand-in for Forge's SlotItemHandler (not the real class): a menu slot over an item handler.
package net.minecraftforge.items;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class SlotItemHandler extends Slot {
    private final IItemHandler itemHandler;

    public SlotItemHandler(IItemHandler itemHandler, int index, int x, int y) {
        // Forge hands Slot an empty zero-size container here rather than null.
        super(null, index, x, y);
        this.itemHandler = itemHandler;
    }

    @Override public ItemStack m_7993_() { return itemHandler.getStackInSlot(getContainerSlot()); }
    @Override public void m_5852_(ItemStack stack) { ((IItemHandlerModifiable) itemHandler).setStackInSlot(getContainerSlot(), stack); m_6654_(); }
    @Override public boolean m_5857_(ItemStack stack) { return !stack.m_41619_() && itemHandler.isItemValid(getContainerSlot(), stack); }
    @Override public ItemStack m_6201_(int amount) { return itemHandler.extractItem(getContainerSlot(), amount, false); }
    @Override public int getMaxStackSize() { return itemHandler.getSlotLimit(getContainerSlot()); }
}
