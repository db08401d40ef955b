// Stand-in for Forge's RecipeWrapper (not the real class): an item handler seen as a Container.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public class RecipeWrapper implements Container {
    protected final IItemHandlerModifiable inv;

    public RecipeWrapper(IItemHandlerModifiable inv) { this.inv = inv; }

    @Override public int getContainerSize() { return inv.getSlots(); }
    @Override public ItemStack m_8020_(int slot) { return inv.getStackInSlot(slot); }
    @Override public void setItem(int slot, ItemStack stack) { inv.setStackInSlot(slot, stack); }
}
