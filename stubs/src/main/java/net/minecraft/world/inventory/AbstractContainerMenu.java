// Stand-in for Minecraft's AbstractContainerMenu (not the real class): slots, the host's merge rules
// and a player's click.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    /** slots */
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    @Nullable private final MenuType<?> menuType;
    public final int containerId;
    private ItemStack carried = ItemStack.f_41583_;
    private final List<ContainerData> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** addDataSlots */
    protected void m_38884_(ContainerData values) { dataSlots.add(values); }

    /** The game's menu sync: the client's menu takes each data value at the same place as here. */
    public void sendDataTo(AbstractContainerMenu client) {
        for (int d = 0; d < Math.min(dataSlots.size(), client.dataSlots.size()); d++) {
            ContainerData from = dataSlots.get(d), to = client.dataSlots.get(d);
            for (int i = 0; i < Math.min(from.m_6499_(), to.m_6499_()); i++) to.m_8050_(i, from.m_6413_(i));
        }
    }

    /** stillValid: the block is still there and the player within 8 blocks of its centre */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.m_8055_(pos).m_60713_(block)
            && Math.pow(player.m_20185_() - pos.x() - 0.5, 2) + Math.pow(player.m_20186_() - pos.y() - 0.5, 2)
                + Math.pow(player.m_20189_() - pos.z() - 0.5, 2) <= 64.0, true);
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);
    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);

    /** moveItemStackTo: first onto matching stacks, then into the first empty slot that takes it */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41741_() > 1) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack existing = slot.m_7993_();
                if (existing.m_41619_() || !ItemStack.m_150942_(stack, existing)) continue;
                int total = existing.m_41613_() + stack.m_41613_(), max = slot.getMaxStackSize(existing);
                if (total <= max) {
                    stack.m_41764_(0);
                    existing.m_41764_(total);
                    slot.m_6654_();
                    moved = true;
                } else if (existing.m_41613_() < max) {
                    stack.m_41774_(max - existing.m_41613_());
                    existing.m_41764_(max);
                    slot.m_6654_();
                    moved = true;
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.getMaxStackSize(stack))));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }

    public MenuType<?> getType() { return menuType; }
    public ItemStack getCarried() { return carried; }

    /** A left click on a slot: with an empty cursor it takes the whole stack, else it puts the cursor down. */
    public void clicked(int index, Player player) {
        // This stub only takes a whole stack or puts into an empty slot; Minecraft also merges
        // into a matching stack and swaps with a different one.
        Slot slot = f_38839_.get(index);
        if (carried.m_41619_()) {
            if (slot.m_6657_()) carried = slot.safeTake(slot.m_7993_().m_41613_(), player);
        } else if (slot.m_7993_().m_41619_() && slot.m_5857_(carried)) {
            slot.m_5852_(carried);
            carried = ItemStack.f_41583_;
        }
    }
}
