/*
 * Defines a horizontally facing food block whose shape comes from a ShapeFactory supplied at
 * construction. All three shape methods route through m_5940_, which calls the factory with the
 * current state each time. The tooltip adds one translated line keyed by pieType. Crouch-use while
 * holding any StageFoodBlock item returns FAIL instead of PASS.
 */
package com.dalranex.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * 방향을 가지는 단계별 음식 블럭입니다
 * 형태는 ShapeFactory가 BlockState에 따라 정하고
 * 툴팁은 pieType 이름으로 번역 키를 찾습니다
 */
public class StageFoodBlock extends Block
{
	/**
	 * Stored as given; nothing in this class reads it.
	 */
	public final int stage;
    /**
     * Read only when building the tooltip key.
     */
    public final String pieType;

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * Called on every shape query rather than cached, so its cost is paid on each call.
     */
    private final ShapeFactory shapeFactory;

    public StageFoodBlock(BlockBehaviour.Properties props, ShapeFactory shapeFactory, String pieType, int stage)
    {
        super(props);
        this.pieType      = pieType;
        this.stage        = stage;
        this.shapeFactory = shapeFactory;
        // Default state faces NORTH, and FACING is the only property this block adds.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(FACING, Direction.NORTH));
    }

    @SuppressWarnings("null")
    @Override public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
    {
        // The context argument is ignored, so the shape is the same for every context.
        return this.shapeFactory.create(state);
    }

    @SuppressWarnings("null")
    @Override public VoxelShape m_6079_(BlockState state, BlockGetter level, BlockPos pos)
    {
        // Reuses m_5940_ with CollisionContext.m_82749_(); the context makes no difference there.
        return this.m_5940_(state, level, pos, CollisionContext.m_82749_());
    }

    @SuppressWarnings("null")
    @Override public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
    {
        // Delegating keeps this shape identical to the m_5940_ shape for the same state.
        return this.m_5940_(state, level, pos, ctx);
    }

    @Override
    public void m_5871_(ItemStack stack, BlockGetter level, List<Component> list, TooltipFlag flag)
    {
        // Base lines go first, so the pie line is appended after them.
        super.m_5871_(stack, level, list, flag);
        // The key is built from pieType, for example "tooltip.dalranex.<pieType>.1", so
        // each pie type needs that lang entry.
        list.add(Component.m_237115_("tooltip.dalranex." + this.pieType + ".1"));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder)
    {
        builder.m_61104_(FACING);
    }

    @SuppressWarnings("null")
    @Override
    public BlockState m_5573_(BlockPlaceContext ctx)
    {
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @SuppressWarnings("null")
    @Override
    public BlockState m_6843_(BlockState state, Rotation rot)
    {
        // Only FACING changes under rotation; stage and pieType are per-block fields, not state.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @SuppressWarnings("null")
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror)
    {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    /**
     * 웅크린 채 같은 종류의 블럭 아이템을 들고 있으면
     * 상호작용을 실패로 처리합니다
     */
    @SuppressWarnings("null")
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player,
        InteractionHand hand, BlockHitResult hit)
    {
        if (player.m_6144_())
        {
            ItemStack holding = player.m_21120_(hand);
            // Matches any StageFoodBlock item, whatever its pieType or stage, not just this block.
            if (holding.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof StageFoodBlock)
            {
                return InteractionResult.FAIL;
            }
        }
        return InteractionResult.PASS;
    }

    /** VoxelShape 생성 전략: BlockState → VoxelShape */
    @FunctionalInterface
    public interface ShapeFactory
    {
        /**
         * Receives the full state, so implementations can switch on FACING; whatever it returns,
         * including null, passes unchanged out of every shape method.
         */
        @SuppressWarnings("null")
		VoxelShape create(BlockState state);
    }
}
