/*
 * Defines a waterloggable pot block backed by AncientSandstonePotBlockEntity. The block state
 * carries a facing, a SUPPORT mode and a waterlogged flag, while the block entity holds the meal
 * and inventory. SUPPORT is worked out from the block below on placement and on vertical neighbour
 * updates, and a player can toggle it by hand. SUPPORT chooses between the two shapes.
 * Interaction, item cloning, removal, the analog signal and ticking all go through the block
 * entity found at the same position.
 */
package com.dalranex.block;

import com.dalranex.block.entity.AncientSandstonePotBlockEntity;
import com.dalranex.block.state.AncientSandstonePotSupport;
import com.dalranex.init.ModBlockEntityTypes;
import com.dalranex.tag.ModTags;
import com.dalranex.utility.MathUtils;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

public class AncientSandstonePotBlock extends Block implements SimpleWaterloggedBlock, EntityBlock {
	public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
	public static final EnumProperty<AncientSandstonePotSupport> SUPPORT =
		EnumProperty.m_61587_("support", AncientSandstonePotSupport.class);
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

	/**
	 * Measured in sixteenths of a block: 2 to 14 on X and Z and 0 to 10 on Y, so the pot is 12 by
	 * 10 by 12 and centred in the cell.
	 */
	protected static final VoxelShape SHAPE =
		Block.m_49796_(2.0, 0.0, 2.0, 14.0, 10.0, 14.0);
	/**
	 * Adds a full-width slab from Y -1 to 0 that reaches one pixel into the block below. m_5939_
	 * returns this shape only when SUPPORT is TRAY, while m_5940_ always returns the plain SHAPE.
	 */
	protected static final VoxelShape SHAPE_WITH_TRAY =
		Shapes.m_83110_(SHAPE, Block.m_49796_(0.0, -1.0, 0.0, 16.0, 0.0, 16.0));

	public AncientSandstonePotBlock(BlockBehaviour.Properties properties) {
		super(properties);
		// The default state is facing NORTH, SUPPORT NONE and not waterlogged, and it must use
		// exactly the three properties registered in m_7926_.
		m_49959_(f_49792_.m_61090_()
			.m_61124_(FACING, Direction.NORTH)
			.m_61124_(SUPPORT, AncientSandstonePotSupport.NONE)
			.m_61124_(WATERLOGGED, false));
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
		Player player, InteractionHand hand, BlockHitResult hit) {
		ItemStack stack = player.m_21120_(hand);
		// An empty hand together with the player's m_6144_ check toggles SUPPORT. HANDLE switches
		// back to whatever getTrayState gives (TRAY or NONE), and any other value switches to
		// HANDLE. This branch is not gated by f_46443_ and never touches the block entity.
		if (stack.m_41619_() && player.m_6144_()) {
			level.m_46597_(pos, state.m_61124_(SUPPORT,
				state.m_61143_(SUPPORT) == AncientSandstonePotSupport.HANDLE
					? getTrayState(level, pos)
					: AncientSandstonePotSupport.HANDLE));
			level.m_5594_(null, pos, SoundEvents.f_12028_, SoundSource.BLOCKS, 0.7f, 1.0f);
		} else if (!level.f_46443_) {
			if (level.m_7702_(pos) instanceof AncientSandstonePotBlockEntity pot) {
				// Compared by reference with ItemStack.f_41583_. Any other returned stack, even an
				// empty one, is handed to the player and plays the sound instead of opening the
				// menu.
				ItemStack returnedStack = pot.useHeldItemOnMeal(stack);
				if (returnedStack != ItemStack.f_41583_) {
					// When m_36054_ on the player's inventory reports false, the stack goes to
					// m_36176_ instead.
					if (!player.m_150109_().m_36054_(returnedStack)) {
						player.m_36176_(returnedStack, false);
					}
					level.m_5594_(null, pos, SoundEvents.f_11912_, SoundSource.BLOCKS, 1.0f, 1.0f);
				} else {
					// The cast to ServerPlayer relies on this branch only being reached when
					// f_46443_ is false.
					NetworkHooks.openScreen((ServerPlayer)player, pot, pos);
				}
			}
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.SUCCESS;
	}

	@Override
	public RenderShape m_7514_(BlockState state) {
		return RenderShape.MODEL;
	}

	@Override
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	@Override
	public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos,
		CollisionContext context) {
		return state.m_61143_(SUPPORT) == AncientSandstonePotSupport.TRAY ? SHAPE_WITH_TRAY : SHAPE;
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_();
		FluidState fluid = level.m_6425_(pos);
		BlockState state = m_49966_()
			.m_61124_(FACING, context.m_8125_().m_122424_())
			.m_61124_(WATERLOGGED, fluid.m_76152_() == Fluids.f_76193_);
		// A context whose m_43719_ is DOWN starts the pot as HANDLE. Any other face lets the block
		// below choose between TRAY and NONE.
		return state.m_61124_(SUPPORT,
			context.m_43719_() == Direction.DOWN
				? AncientSandstonePotSupport.HANDLE
				: getTrayState(level, pos));
	}

	@Override
	public BlockState m_7417_(BlockState state, Direction dir, BlockState dirState,
		LevelAccessor level, BlockPos pos, BlockPos dirPos) {
		if (state.m_61143_(WATERLOGGED)) {
			// While waterlogged, each neighbour update calls m_186469_ with the water fluid and
			// its m_6718_ value for this level.
			level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
		}
		// Only updates along the Y axis re-evaluate SUPPORT, and a HANDLE pot keeps HANDLE, so a
		// manual toggle survives changes to the block below. For example, a NONE pot whose block
		// below gains the TRAY_HEAT_SOURCES tag becomes TRAY on the next vertical update.
		if (dir.m_122434_() == Direction.Axis.Y && state.m_61143_(SUPPORT) != AncientSandstonePotSupport.HANDLE) {
			return state.m_61124_(SUPPORT, getTrayState(level, pos));
		}
		return state;
	}

	private AncientSandstonePotSupport getTrayState(LevelAccessor level, BlockPos pos) {
		// Reads only the block directly under pos (pos.m_7495_()). Tag membership gives TRAY and
		// anything else gives NONE, so this method never returns HANDLE.
		return level.m_8055_(pos.m_7495_()).m_204336_(ModTags.Blocks.TRAY_HEAT_SOURCES)
			? AncientSandstonePotSupport.TRAY
			: AncientSandstonePotSupport.NONE;
	}

	@Override
	public ItemStack m_7397_(BlockGetter level, BlockPos pos, BlockState state) {
		ItemStack stack = super.m_7397_(level, pos, state);
		if (level.m_7702_(pos) instanceof AncientSandstonePotBlockEntity pot) {
			// The meal is written into a fresh tag and stored under BlockEntityTag only when that
			// tag's m_128456_ check is false, so a pot without a meal clones as a plain item. When
			// the pot's m_8077_ holds, its m_7770_ is copied as the stack's name.
			CompoundTag tag = pot.writeMeal(new CompoundTag());
			if (!tag.m_128456_()) {
				stack.m_41700_("BlockEntityTag", tag);
			}
			if (pot.m_8077_()) {
				stack.m_41714_(pot.m_7770_());
			}
		}
		return stack;
	}

	@Override
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState,
		boolean isMoving) {
		// Runs only when the new state belongs to a different block, so state-only changes such as
		// a SUPPORT toggle or waterlogging leave the contents alone. Items drop, recipe experience
		// is popped and m_46717_ is called, all before super.m_6810_, while the block entity
		// fetched here is still in hand.
		if (!state.m_60713_(newState.m_60734_())) {
			if (level.m_7702_(pos) instanceof AncientSandstonePotBlockEntity pot) {
				Containers.m_19010_(level, pos, pot.getDroppableInventory());
				pot.getUsedRecipesAndPopExperience(level, Vec3.m_82512_(pos));
				level.m_46717_(pos, this);
			}
			super.m_6810_(state, level, pos, newState, isMoving);
		}
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING, SUPPORT, WATERLOGGED);
	}

	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state,
		@Nullable LivingEntity placer, ItemStack stack) {
		// Copies the stack's name onto the pot when m_41788_ holds, which is the reverse of the
		// name copy in m_7397_.
		if (stack.m_41788_() && level.m_7702_(pos) instanceof AncientSandstonePotBlockEntity pot) {
			pot.setCustomName(stack.m_41786_());
		}
	}

	@Override
	public boolean m_7278_(BlockState state) {
		return true;
	}

	@Override
	public int m_6782_(BlockState state, Level level, BlockPos pos) {
		// The signal strength comes from MathUtils.calcRedstoneFromItemHandler over the pot's
		// inventory, and is 0 when no pot block entity sits at pos.
		return level.m_7702_(pos) instanceof AncientSandstonePotBlockEntity pot
			? MathUtils.calcRedstoneFromItemHandler(pot.getInventory())
			: 0;
	}

	@Override
	public FluidState m_5888_(BlockState state) {
		// A waterlogged state reports the f_76193_ fluid state from m_76068_(false). Otherwise it
		// uses whatever super returns.
		return state.m_61143_(WATERLOGGED)
			? Fluids.f_76193_.m_76068_(false)
			: super.m_5888_(state);
	}

	@Override
	@Nullable
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		return ModBlockEntityTypes.ANCIENT_SANDSTONE_POT.get().m_155264_(pos, state);
	}

	@Override
	@Nullable
	public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level,
		BlockState state, BlockEntityType<T> type) {
		// The ticker depends on side and type. With f_46443_ set it runs animationTick, otherwise
		// cookingTick. Any other block entity type gets null and does not tick. The cast in each
		// lambda relies on the type comparison just before it.
		if (level.f_46443_) {
			return type == ModBlockEntityTypes.ANCIENT_SANDSTONE_POT.get()
				? (l, p, s, be) -> AncientSandstonePotBlockEntity.animationTick(l, p, s, (AncientSandstonePotBlockEntity)be)
				: null;
		}
		return type == ModBlockEntityTypes.ANCIENT_SANDSTONE_POT.get()
			? (l, p, s, be) -> AncientSandstonePotBlockEntity.cookingTick(l, p, s, (AncientSandstonePotBlockEntity)be)
			: null;
	}
}
