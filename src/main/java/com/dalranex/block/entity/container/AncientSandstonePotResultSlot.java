/*
 * Output slot that players can only take from. It counts how many items each take removes, and
 * when the take is reported it passes that count to the stack's m_41678_ and, on the server, calls
 * the pot block entity with its droppable inventory.
 */
package com.dalranex.block.entity.container;

import com.dalranex.block.entity.AncientSandstonePotBlockEntity;

import javax.annotation.Nonnull;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;

public class AncientSandstonePotResultSlot extends SlotItemHandler {
    public final AncientSandstonePotBlockEntity blockEntity;
    private final Player player;
    private int removeCount;

    public AncientSandstonePotResultSlot(Player player, AncientSandstonePotBlockEntity be,
                                         IItemHandler inv, int idx, int x, int y) {
        super(inv, idx, x, y);
        this.blockEntity = be;
        this.player = player;
    }

    // 不可手动放入物品
    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    @Override
    @Nonnull
    public ItemStack m_6201_(int amount) {
        // Counts only what is actually there: taking 64 from a stack of 3 adds 3.
        if (m_6657_()) removeCount += Math.min(amount, m_7993_().m_41613_());
        return super.m_6201_(amount);
    }

    @Override
    public void m_142406_(Player player, ItemStack stack) {
        // Reports whatever m_6201_ has accumulated before the superclass handling runs.
        m_5845_(stack);
        super.m_142406_(player, stack);
    }

    @Override
    protected void m_7169_(ItemStack stack, int amount) {
        // The amount is added before m_5845_ reads removeCount, so this path reports it in the
        // same call.
        removeCount += amount;
        m_5845_(stack);
    }

    @Override
    protected void m_5845_(ItemStack stack) {
        stack.m_41678_(player.m_9236_(), player, removeCount);
        // The block-entity call runs on the server only. removeCount is cleared either way, so
        // the next take starts from zero.
        if (!player.m_9236_().f_46443_) {
            blockEntity.m_58395_(player, blockEntity.getDroppableInventory());
        }
        removeCount = 0;
    }
}
