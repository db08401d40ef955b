// Stand-in for Minecraft's Slot (not the real class): only what this mod and the host use.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    private final int slot;
    public final Container container;
    public final int x, y;
    public int index;

    public Slot(Container container, int slot, int x, int y) {
        this.container = container;
        this.slot = slot;
        this.x = x;
        this.y = y;
    }

    public int getContainerSlot() { return slot; }

    /** getItem */
    public ItemStack m_7993_() { return container.m_8020_(slot); }
    /** hasItem */
    public boolean m_6657_() { return !m_7993_().m_41619_(); }
    /** set */
    public void m_5852_(ItemStack stack) { container.setItem(slot, stack); m_6654_(); }
    /** setChanged */
    public void m_6654_() {}
    /** mayPlace */
    public boolean m_5857_(ItemStack stack) { return true; }
    /** onTake */
    public void m_142406_(Player player, ItemStack stack) { m_6654_(); }
    /** onQuickCraft */
    protected void m_7169_(ItemStack stack, int amount) {}
    /** checkTakeAchievements */
    protected void m_5845_(ItemStack stack) {}

    /** remove */
    public ItemStack m_6201_(int amount) {
        ItemStack taken = m_7993_().m_41620_(amount);
        if (m_7993_().m_41619_()) m_5852_(ItemStack.f_41583_);
        return taken;
    }

    /**
     * The limit is a fixed 64 here; Minecraft's Slot asks its container for the limit.
     */
    public int getMaxStackSize() { return 64; }
    public int getMaxStackSize(ItemStack stack) { return Math.min(getMaxStackSize(), stack.m_41741_()); }

    /** Takes up to count as a player's click does: remove, then onTake. */
    public ItemStack safeTake(int count, Player player) {
        ItemStack taken = m_6201_(count);
        if (!taken.m_41619_()) m_142406_(player, taken);
        return taken;
    }
}
