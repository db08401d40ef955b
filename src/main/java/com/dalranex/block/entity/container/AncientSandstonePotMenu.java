/*
 * Builds the menu for an ancient sandstone pot: nine slots backed by the block entity's item
 * handler (six ingredients, then meal, container and output at 6, 7 and 8), followed by 27
 * player-inventory and 9 hotbar slots at 9 to 44. The buffer constructor looks up the block entity
 * itself and uses a local four-value data holder, while the other constructor receives both.
 * Shift-click transfer and the progress value rely on that slot order and data layout.
 */
package com.dalranex.block.entity.container;

import com.dalranex.block.entity.AncientSandstonePotBlockEntity;
import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class AncientSandstonePotMenu extends AbstractContainerMenu {
    public static final int INDEX_MEAL = 6;
    public static final int INDEX_CONTAINER = 7;
    public static final int INDEX_OUTPUT = 8;

    public final AncientSandstonePotBlockEntity blockEntity;
    public final ItemStackHandler inventory;
    private final ContainerData cookingPotData;
    private final ContainerLevelAccess access;
    protected final Level level;

    public AncientSandstonePotMenu(int windowId, Inventory playerInv, FriendlyByteBuf data) {
        this(windowId, playerInv, getBlockEntity(playerInv, data), new SimpleContainerData(4));
    }

    public AncientSandstonePotMenu(int windowId, Inventory playerInv, AncientSandstonePotBlockEntity be, ContainerData data) {
        super(ModMenuTypes.ANCIENT_SANDSTONE_POT.get(), windowId);
        this.blockEntity = be;
        this.inventory = be.getInventory();
        this.cookingPotData = data;
        this.level = playerInv.f_35978_.m_9236_();
        this.access = ContainerLevelAccess.m_39289_(be.m_58904_(), be.m_58899_());

        // 六个原料格
        for (int row = 0; row < 2; ++row) {
            for (int col = 0; col < 3; ++col) {
                // Row 1, col 2 gives handler slot 5, drawn at (66, 35).
                this.m_38897_(new SlotItemHandler(inventory, row * 3 + col, 30 + col * 18, 17 + row * 18));
            }
        }

        // 餐食槽 + 容器槽 + 产物槽
        this.m_38897_(new AncientSandstonePotMealSlot(inventory, INDEX_MEAL, 124, 26));
        this.m_38897_(new SlotItemHandler(inventory, INDEX_CONTAINER, 92, 55));
        this.m_38897_(new AncientSandstonePotResultSlot(playerInv.f_35978_, be, inventory, INDEX_OUTPUT, 124, 55));

        // 玩家背包
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                // Row 2, col 8 gives player inventory index 35 at (152, 120); indices 0–8 are the
                // hotbar added below.
                this.m_38897_(new Slot(playerInv, 9 + row * 9 + col, 8 + col * 18, 84 + row * 18));
            }
        }

        // 快捷栏
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 142));
        }

        this.m_38884_(cookingPotData);
    }

    /**
     * Fails with IllegalStateException when the looked-up block entity is absent or not a pot, so
     * the menu never holds a null block entity.
     */
    private static AncientSandstonePotBlockEntity getBlockEntity(Inventory inv, FriendlyByteBuf data) {
        BlockEntity be = inv.f_35978_.m_9236_().m_7702_(data.m_130135_());
        if (be instanceof AncientSandstonePotBlockEntity pot) return pot;
        throw new IllegalStateException("Wrong block entity: " + be);
    }

    @Override
    public boolean m_6875_(Player player) {
        return m_38889_(access, player, ModBlocks.ANCIENT_SANDSTONE_POT.get());
    }

    @Override
    public ItemStack m_7648_(Player player, int idx) {
        int invStart = 9;
        int invEnd = invStart + 36;
        Slot slot = this.f_38839_.get(idx);
        if (!slot.m_6657_()) return ItemStack.f_41583_;

        ItemStack stack = slot.m_7993_();
        ItemStack copy = stack.m_41777_();

        // Output moves to the player slots with the last flag true; meal, container and ingredient
        // slots move there with it false; player slots may only fill ingredient slots 0–5, because
        // INDEX_MEAL is an exclusive end.
        if (idx == INDEX_OUTPUT) {
            if (!m_38903_(stack, invStart, invEnd, true)) return ItemStack.f_41583_;
        } else if (idx > INDEX_OUTPUT) {
            if (!m_38903_(stack, 0, INDEX_MEAL, false)) return ItemStack.f_41583_;
        } else if (!m_38903_(stack, invStart, invEnd, false)) {
            return ItemStack.f_41583_;
        }

        if (stack.m_41619_()) {
            slot.m_5852_(ItemStack.f_41583_);
        } else {
            slot.m_6654_();
        }
        // An unchanged count means nothing moved, so the empty result returns before m_142406_
        // runs; on the output slot that call would report a take to the block entity.
        if (stack.m_41613_() == copy.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, stack);
        return copy;
    }

    public int getCookProgressionScaled() {
        int progress = this.cookingPotData.m_6413_(0);
        int total = this.cookingPotData.m_6413_(1);
        // Progress 50 of total 200 gives 50 * 24 / 200 = 6; a zero total returns 0 instead of
        // dividing by zero.
        return total != 0 && progress != 0 ? progress * 24 / total : 0;
    }

    public boolean isHeated() {
        return blockEntity.isHeated();
    }
}
