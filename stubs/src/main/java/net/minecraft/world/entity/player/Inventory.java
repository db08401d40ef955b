// Stand-in for Minecraft's Inventory (not the real class): 36 slots (0-8 the hotbar), armour and the off hand.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    /** player */
    public final Player f_35978_;
    public final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> armor = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> offhand = NonNullList.m_122780_(1, ItemStack.f_41583_);
    public int selected;

    public Inventory(Player player) { f_35978_ = player; }

    public ItemStack getSelected() { return items.get(selected); }

    /** add: merges into matching stacks, then fills empty slots; true when any of it went in */
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        // Merges over the 36 main slots in order; Minecraft's tries the selected slot and the off
        // hand first.
        for (ItemStack slot : items) {
            if (!slot.m_41619_() && ItemStack.m_150942_(slot, stack)) {
                int moved = Math.min(stack.m_41613_(), slot.m_41741_() - slot.m_41613_());
                slot.m_41769_(moved);
                stack.m_41774_(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.m_41619_(); i++) {
            if (items.get(i).m_41619_()) items.set(i, stack.m_41620_(Math.min(stack.m_41613_(), stack.m_41741_())));
        }
        return stack.m_41613_() < before;
    }

    @Override public int getContainerSize() { return 41; }

    @Override public ItemStack m_8020_(int slot) {
        // Any slot past 40 also gives the off hand here, where Minecraft's gives an empty stack.
        return slot < 36 ? items.get(slot) : slot < 40 ? armor.get(slot - 36) : offhand.get(0);
    }

    @Override public void setItem(int slot, ItemStack stack) {
        if (slot < 36) items.set(slot, stack); else if (slot < 40) armor.set(slot - 36, stack); else offhand.set(0, stack);
    }
}
