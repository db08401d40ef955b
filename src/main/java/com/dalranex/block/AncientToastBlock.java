/*
 * Defines a falling toast block whose slice count, fixed at construction, sets both the length of
 * its shape and how many slice items it drops. The constructor precomputes one shape per state
 * from slices and FACING, and the shape getter reads from that map. When the falling entity lands,
 * m_48792_ plays a sound, looks for entities inside the landed shape's bounds and damages each
 * one. It then removes the block and spawns one slice item per slice; with no entity in range the
 * block stays and drops nothing. getToastBlockBySlices maps a count back to the registered block
 * for it.
 */
package com.dalranex.block;

import com.google.common.collect.ImmutableMap;
import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModDamageTypes;
import com.dalranex.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * FallingBlock처럼 공중에 뜨면 떨어지는 토스트 블럭입니다
 * 착지할 때 자신의 형태 범위 안에 엔티티가 있으면 피해를 주고
 * 블럭은 사라지며 조각 수만큼 토스트 조각 아이템을 떨어뜨립니다
 */
public class AncientToastBlock extends FallingBlock
{
    /**
     * Reuses HorizontalDirectionalBlock's property, so each state carries one horizontal direction
     * that drives both shape and placement.
     */
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * Built once in the constructor and keyed by state, so shape queries become a map lookup
     * rather than a union of boxes on every call.
     */
    private final ImmutableMap<BlockState, VoxelShape> shapes;
    /**
     * Sets both the shape's length and the number of slice items dropped on a landing hit;
     * getToastBlockBySlices only knows 1 to 7.
     */
    public final int slices;

    public AncientToastBlock(BlockBehaviour.Properties props, int slices)
    {
        super(props);
        this.slices = slices;
        // Default state faces NORTH until placement sets FACING.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
        // Must run after slices is assigned, because makeShapes reads it to size the boxes.
        this.shapes = makeShapes();
    }

    private ImmutableMap<BlockState, VoxelShape> makeShapes()
    {
        // 조각 수에 따라 길이 방향 범위만 바꿔주는 방식입니다
        final int zBody   = 15 - 2 * slices;
        // Worked numbers: slices 7 gives zBase 1 and zLen 15, so NORTH spans z 1..15 and the
        // default case spans z 1..15. Slices 1 gives zBase 13 and zLen 3, so NORTH spans z 13..15
        // and the default case spans z 1..3.
        final int zBase   = 15 - 2 * slices;
        final int zLen    = 2 * slices + 1;

        // The lambda runs per state, and each case unions a taller body box with a narrower
        // one-unit base box beneath it.
        return this.m_152458_(state ->
        {
            Direction dir = state.m_61143_(FACING);
            return switch (dir)
            {
                // 회전 상태별 몸체/바닥 박스 설정
                case NORTH -> Shapes.m_83110_(
                    m_49796_(4,  1,  zBody, 12, 7, 15),
                    m_49796_(5,  0,  zBase, 11, 1, 15)
                );
                // EAST runs from 1 to zLen and WEST mirrors it from 16 - zLen to 15, so slices 3
                // (zLen 7) gives x 1..7 for EAST and x 9..15 for WEST.
                case EAST  -> Shapes.m_83110_(
                    m_49796_(1, 1, 4,  zLen, 7, 12),
                    m_49796_(1, 0, 5,  zLen, 1, 11)
                );
                case WEST  -> Shapes.m_83110_(
                    m_49796_(16 - zLen, 1, 4,  15, 7, 12),
                    m_49796_(16 - zLen, 0, 5,  15, 1, 11)
                );
                // Covers every direction not listed above, which for a horizontal FACING leaves
                // SOUTH, anchored at z 1 like EAST is at x 1.
                default    -> Shapes.m_83110_(
                    m_49796_(4,  1,  1, 12, 7, zLen),
                    m_49796_(5,  0,  1, 11, 1, zLen)
                );
            };
        });
    }

    @SuppressWarnings("null")
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
    {
        // Returns the precomputed shape for this exact state from the map built by makeShapes.
        return this.shapes.get(state);
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx)
    {
        // 시각 형태는 비워 둡니다
        return Shapes.m_83040_();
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
        // Starts from the default state and changes only FACING, taken from the context direction
        // after m_122424_.
        return this.m_49966_().m_61124_(FACING, ctx.m_8125_().m_122424_());
    }

    @SuppressWarnings("null")
    @Override
    public BlockState m_6843_(BlockState state, Rotation rot)
    {
        // Rotation turns only FACING; slices is a per-block constant and is not part of the state.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    @SuppressWarnings("null")
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror)
    {
        return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    protected void m_6788_(FallingBlockEntity fallingBlock)
    {
        // Every falling entity gets the same 2.0F and 40, whatever the slice count.
        fallingBlock.m_149656_(2.0F, 40);
    }

    @Override
    public void m_48792_(Level level, BlockPos pos, BlockState state, BlockState oldState,
        FallingBlockEntity fallingBlock)
    {
        // Returns at once when m_5776_ is true, so sound, damage, removal and drops happen only
        // when it is false.
        if (level.m_5776_())
        {
            return;
        }

        level.m_5594_(null, pos,
            SoundEvents.f_144126_,
            SoundSource.BLOCKS,
            1f, 1f);

        // The landed shape's bounds are moved to the block position, so the search box matches the
        // toast's footprint. For example, 7 slices facing NORTH covers grid x 4..12, y 0..7, z
        // 1..15 rather than the full cube.
        AABB area = state.m_60808_(level, pos)
            .m_83215_()
            .m_82338_(pos);

        var targets = level.m_45933_(null, area);
        // With no entities inside the box, the block stays where it landed.
        if (targets.isEmpty())
        {
            return;
        }

        // The damage type is looked up under the TOAST_FALL key in the level's registry on each
        // landing that has targets.
        DamageSource toastFall = new DamageSource(
            level.m_9598_()
                    .m_175515_(Registries.f_268580_)
                    .m_246971_(ModDamageTypes.TOAST_FALL));

        boolean hit = false;
        for (var victim : targets)
        {
            // Every entity found takes 4 damage; the list is not filtered by entity type.
            victim.m_6469_(toastFall, 4f);
            hit = true;
        }

        // Reached only with at least one target, since an empty list returned earlier.
        if (hit)
        {
            level.m_7471_(pos, false); // 블럭만 제거하고 아이템은 아래에서 따로 떨어뜨립니다
            for (int i = 0; i < this.slices; i++)
            {
                // Each iteration spawns a stack of one slice at the block's center, so slices 3
                // gives three separate item entities.
                ItemEntity itemEntity = new ItemEntity(level,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    new ItemStack(ModItems.ANCIENT_TOAST_SLICE.get()));
                itemEntity.m_32010_(10);
                level.m_7967_(itemEntity);
            }
        }
    }

    /**
     * 웅크린 채 같은 종류의 토스트 블럭 아이템을 들고 있으면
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
            // Any BlockItem whose block is an AncientToastBlock counts, whatever its slice count;
            // every other case falls through to PASS.
            if (holding.m_41720_() instanceof BlockItem blockItem && blockItem.m_40614_() instanceof AncientToastBlock)
            {
                return InteractionResult.FAIL;
            }
        }
        return InteractionResult.PASS;
    }

    public static Block getToastBlockBySlices(int slices)
    {
        // Counts 1 to 7 map to the seven registered blocks, with 4 mapped to the ONE_HALF entry;
        // any other count returns null, so callers must check before use.
        return switch (slices)
        {
            case 1 -> ModBlocks.ANCIENT_TOAST_ONE_SEVENTH.get();
            case 2 -> ModBlocks.ANCIENT_TOAST_TWO_SEVENTHS.get();
            case 3 -> ModBlocks.ANCIENT_TOAST_THREE_SEVENTHS.get();
            case 4 -> ModBlocks.ANCIENT_TOAST_ONE_HALF.get();
            case 5 -> ModBlocks.ANCIENT_TOAST_FIVE_SEVENTHS.get();
            case 6 -> ModBlocks.ANCIENT_TOAST_SIX_SEVENTHS.get();
            case 7 -> ModBlocks.ANCIENT_TOAST.get();
            default -> null;
        };
    }
}
