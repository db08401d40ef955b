/*
 * Wraps another item handler to limit which slots callers can reach per side, while slot count,
 * contents, limits and validity pass straight through. With no side or from above, only the six
 * input slots 0–5 accept or give items. From any other side, only container slot 7 accepts and
 * only output slot 8 gives, so slot 6 is reachable from no side.
 */
package com.dalranex.block.entity.inventory;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

public class AncientSandstonePotItemHandler implements IItemHandler {
    private static final int SLOTS_INPUT = 6;
    private static final int SLOT_CONTAINER = 7;
    private static final int SLOT_OUTPUT = 8;

    private final IItemHandler handler;
    private final Direction side;

    public AncientSandstonePotItemHandler(IItemHandler handler, @Nullable Direction side) {
        this.handler = handler;
        this.side = side;
    }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        return handler.isItemValid(slot, stack);
    }

    @Override
    public int getSlots() {
        return handler.getSlots();
    }

    @Override
    @Nonnull
    public ItemStack getStackInSlot(int slot) {
        return handler.getStackInSlot(slot);
    }

    @Override
    @Nonnull
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        if (side == null || side == Direction.UP) {
            // A refused insert hands back the whole stack, meaning nothing was taken; inserting
            // into slot 2 from the north returns it untouched.
            return (slot < SLOTS_INPUT) ? handler.insertItem(slot, stack, simulate) : stack;
        } else {
            return (slot == SLOT_CONTAINER) ? handler.insertItem(slot, stack, simulate) : stack;
        }
    }

    @Override
    @Nonnull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (side == null || side == Direction.UP) {
            // A refused extract returns ItemStack.f_41583_ without calling the wrapped handler.
            return (slot < SLOTS_INPUT) ? handler.extractItem(slot, amount, simulate) : ItemStack.f_41583_;
        } else {
            return (slot == SLOT_OUTPUT) ? handler.extractItem(slot, amount, simulate) : ItemStack.f_41583_;
        }
    }

    @Override
    public int getSlotLimit(int slot) {
        return handler.getSlotLimit(slot);
    }
}
