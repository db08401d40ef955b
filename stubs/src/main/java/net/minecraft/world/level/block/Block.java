// Stand-in for Minecraft's Block (not the real class): only what this mod and the host use.
package net.minecraft.world.level.block;

import com.google.common.collect.ImmutableMap;
import java.util.List;
import java.util.function.Function;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends BlockBehaviour implements ItemLike {
    /** stateDefinition */
    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultState;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        m_7926_(builder);
        f_49792_ = builder.create(BlockState::new);
        m_49959_(f_49792_.m_61090_());
    }

    /** box, in pixels */
    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16);
    }

    /** getId: the state's number in the host's state list */
    public static int m_49956_(@Nullable BlockState state) { return state == null ? 0 : state.id; }

    /** createBlockStateDefinition */
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
    /** registerDefaultState */
    protected final void m_49959_(BlockState state) { defaultState = state; }
    /** defaultBlockState */
    public final BlockState m_49966_() { return defaultState; }
    /** getStateDefinition */
    public StateDefinition<Block, BlockState> m_49965_() { return f_49792_; }

    /** getShapeForEachState */
    protected ImmutableMap<BlockState, VoxelShape> m_152458_(Function<BlockState, VoxelShape> shaper) {
        ImmutableMap.Builder<BlockState, VoxelShape> map = ImmutableMap.builder();
        f_49792_.getPossibleStates().forEach(state -> map.put(state, shaper.apply(state)));
        return map.build();
    }

    /** getStateForPlacement */
    @Nullable public BlockState m_5573_(BlockPlaceContext context) { return m_49966_(); }
    /** onPlace */
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}
    /** tick: a scheduled block tick */
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    /** animateTick */
    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}
    /** stepOn */
    public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {}
    /** setPlacedBy */
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {}
    /** appendHoverText */
    public void m_5871_(ItemStack stack, @Nullable BlockGetter level, List<Component> tooltip, TooltipFlag flag) {}
    /** getCloneItemStack */
    public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) { return new ItemStack(this); }

    /** Forge's pick-block hook; by default the vanilla one. */
    public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level, BlockPos pos, Player player) {
        return m_7397_(level, pos, state);
    }

    /** asItem */
    @Override public Item m_5456_() { return Item.BY_BLOCK.getOrDefault(this, Items.AIR); }

    public boolean isAir() { return this == Blocks.AIR; }

    @Override public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
