// Stand-in for Minecraft's BlockItem (not the real class): places its block as the host does.
package net.minecraft.world.item;

import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** getBlock */
    public Block m_40614_() { return block; }

    /** useOn: placement state, set block, BlockEntityTag into the new block entity, setPlacedBy, one used unless creative */
    @Override public InteractionResult m_6225_(UseOnContext context) {
        BlockPlaceContext place = new BlockPlaceContext(context);
        // Only air at the target is checked; Minecraft also rejects a state that cannot survive
        // there or that an entity blocks.
        if (!place.canPlace()) return InteractionResult.FAIL;
        BlockState state = block.m_5573_(place);
        Level level = place.m_43725_();
        BlockPos pos = place.m_8083_();
        if (state == null || !level.m_7731_(pos, state, 11)) return InteractionResult.FAIL;
        ItemStack stack = place.getItemInHand();
        Player player = place.m_43723_();
        BlockState placed = level.m_8055_(pos);
        if (placed.m_60713_(block)) {
            BlockEntity be = level.m_7702_(pos);
            if (be != null && stack.m_41783_() != null && stack.m_41783_().m_128441_("BlockEntityTag")) {
                CompoundTag data = be.m_187482_();
                be.m_142466_(data.merge(stack.m_41783_().m_128469_("BlockEntityTag")));
                be.m_6596_();
            }
            // Unlike Minecraft, no BlockStateTag is applied and no place sound or game event
            // follows.
            block.m_6402_(level, pos, placed, player, stack);
        }
        if (player == null || !player.m_150110_().f_35937_) stack.m_41774_(1);
        return InteractionResult.m_19078_(level.m_5776_());
    }

    /** appendHoverText: the block's lines */
    @Override public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        block.m_5871_(stack, level, tooltip, flag);
    }

    @Override public String getDescriptionId() {
        var id = ForgeRegistries.BLOCKS.getKey(block);
        return "block." + id.getNamespace() + "." + id.getPath();
    }
}
