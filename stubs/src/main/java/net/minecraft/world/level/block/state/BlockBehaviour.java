// Stand-in for Minecraft's BlockBehaviour (not the real class): only what this mod and the host use.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public Properties properties() { return properties; }

    /** getShape */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83048_(0, 0, 0, 1, 1, 1);
    }
    /** getCollisionShape */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5940_(state, level, pos, context);
    }
    /** getVisualShape */
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return m_5939_(state, level, pos, context);
    }
    /** getOcclusionShape */
    public VoxelShape m_6079_(BlockState state, BlockGetter level, BlockPos pos) {
        return m_5940_(state, level, pos, CollisionContext.m_82749_());
    }
    /** use */
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }
    /** updateShape */
    public BlockState m_7417_(BlockState state, Direction dir, BlockState dirState, LevelAccessor level, BlockPos pos, BlockPos dirPos) {
        return state;
    }
    /** onRemove: the block entity goes when the block changes */
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.hasBlockEntity() && !state.m_60713_(newState.m_60734_())) level.removeBlockEntity(pos);
    }
    /** getRenderShape */
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    /** hasAnalogOutputSignal */
    public boolean m_7278_(BlockState state) { return false; }
    /** getAnalogOutputSignal */
    public int m_6782_(BlockState state, Level level, BlockPos pos) { return 0; }
    /** getFluidState */
    public FluidState m_5888_(BlockState state) { return Fluids.EMPTY.m_76068_(false); }
    /** rotate */
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    /** mirror */
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }

    public static class Properties {
        public MapColor mapColor;
        public SoundType soundType = SoundType.f_56742_;
        public float destroyTime, explosionResistance;
        public boolean requiresCorrectToolForDrops, canOcclude = true;
        public PushReaction pushReaction = PushReaction.NORMAL;
        public ToIntFunction<BlockState> lightEmission = state -> 0;
        /**
         * True for every state here, whereas the game's default asks whether the state's collision
         * shape is a full block.
         */
        public StatePredicate isRedstoneConductor = (state, level, pos) -> true;

        /** of */
        public static Properties m_284310_() { return new Properties(); }
        /** mapColor */
        public Properties m_284180_(MapColor color) { mapColor = color; return this; }
        /** sound */
        public Properties m_60918_(SoundType type) { soundType = type; return this; }
        /** strength(destroy, explosion) */
        public Properties m_60913_(float destroy, float explosion) { destroyTime = destroy; explosionResistance = explosion; return this; }
        /** strength */
        public Properties m_60978_(float strength) { return m_60913_(strength, strength); }
        /** requiresCorrectToolForDrops */
        public Properties m_60999_() { requiresCorrectToolForDrops = true; return this; }
        /** pushReaction */
        public Properties m_278166_(PushReaction reaction) { pushReaction = reaction; return this; }
        /** lightLevel */
        public Properties m_60953_(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
        /** noOcclusion */
        public Properties m_60955_() { canOcclude = false; return this; }
        /** isRedstoneConductor */
        public Properties m_60924_(StatePredicate predicate) { isRedstoneConductor = predicate; return this; }
    }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }
}
