/*
 * Implements a stove built as two separate blocks, unlit and lit, told apart by the lit flag
 * rather than by a state property. It switches between them by putting the other variant's default
 * state at the same position with FACING carried over by copyDirection. Two item kinds light the
 * unlit variant, and f_42447_ or any minecraft:shovels item puts out the lit one. The lit variant
 * spawns particles, hurts entities through m_141947_ and clones to the f_41583_ stack. Placing the
 * unlit variant with m_5776_ false immediately swaps it for the lit one.
 */
package com.dalranex.block;

import com.dalranex.init.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class AncientStoveBlock extends Block {
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;
	/**
	 * Fixed at construction, and every lit-dependent branch below reads this field, so switching
	 * between lit and unlit always means replacing the block.
	 */
	private final boolean lit;

	public AncientStoveBlock(boolean lit, BlockBehaviour.Properties props) {
		super(props);
		this.lit = lit;
		m_49959_(f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
	}

	@Override
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
		builder.m_61104_(FACING);
	}

	@Override
	public BlockState m_5573_(BlockPlaceContext context) {
		// Stores the opposite (m_122424_) of the context's m_8125_ direction as FACING.
		return m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
	}

	@Override
	public BlockState m_6843_(BlockState state, Rotation rotation) {
		return state.m_61124_(FACING, rotation.m_55954_(state.m_61143_(FACING)));
	}

	@Override
	public BlockState m_6943_(BlockState state, Mirror mirror) {
		// Mirroring passes a rotation from mirror.m_54846_ of the current facing to m_60717_,
		// instead of setting FACING directly.
		return state.m_60717_(mirror.m_54846_(state.m_61143_(FACING)));
	}

	@Override
	public ItemStack getCloneItemStack(BlockState state, HitResult target, BlockGetter level,
		BlockPos pos, Player player) {
		// The unlit stove clones as an ANCIENT_STOVE_OFF item, while the lit one returns the
		// ItemStack.f_41583_ constant.
		return lit ? ItemStack.f_41583_ : new ItemStack(ModBlocks.ANCIENT_STOVE_OFF.get());
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
		if (!lit)
			return;

		super.m_214162_(state, level, pos, random);
		Direction facing = state.m_61143_(FACING);
		// x is a random draw times 0.5 plus 0.25, y is a draw times 0.25, and off moves the point
		// 0.05 past the front face. For example, facing EAST at block x=10 with an x draw of 0.5
		// gives dx 11.05 and dz equal to z plus 0.5.
		double x = random.m_188500_() * 0.5 + 0.25;
		double y = random.m_188500_() * 0.25;
		double off = 0.05;

		double dx = pos.m_123341_(), dy = pos.m_123342_(), dz = pos.m_123343_();
		switch (facing) {
			case NORTH -> { dx += x; dy += y; dz -= off; }
			case SOUTH -> { dx += x; dy += y; dz += 1 + off; }
			case WEST  -> { dx -= off; dy += y; dz += x; }
			case EAST  -> { dx += 1 + off; dy += y; dz += x; }
			// Any facing not listed uses the same offsets as NORTH.
			default    -> { dx += x; dy += y; dz -= off; }
		}

		// Both particle types spawn at the same point with motion arguments (0, 0.005, 0).
		level.m_7106_(ParticleTypes.f_123744_, dx, dy, dz, 0.0, 5e-3, 0.0);
		level.m_7106_(ParticleTypes.f_123762_, dx, dy, dz, 0.0, 5e-3, 0.0);
	}

	@Override
	public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
		super.m_141947_(level, pos, state, entity);
		if (lit) {
			// Only the lit stove deals damage: 4 points from the source built with
			// m_269111_().m_269047_().
			entity.m_6469_(level.m_269111_().m_269047_(), 4f);
		}
	}

	@Override
	public void m_6402_(Level level, BlockPos pos, BlockState state,
		LivingEntity placer, ItemStack stack) {
		super.m_6402_(level, pos, state, placer, stack);
		// When the unlit block is placed and m_5776_ is false, it puts the lit default state with
		// the same facing in its place, using flags 3.
		if (!level.m_5776_() && !lit) {
			level.m_7731_(pos, copyDirection(state, ModBlocks.ANCIENT_STOVE_ON.get().m_49966_()), 3);
		}
	}

	@Override
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos,
		Player player, InteractionHand hand, BlockHitResult hit) {
		ItemStack stack = player.m_21120_(hand);

		// When unlit, f_42409_ takes the non-fire-charge lighting path and f_42613_ takes the
		// fire-charge path. When lit, f_42447_ or any minecraft:shovels item puts the stove out.
		// Every other case falls through to super.
		if (!lit) {
			if (stack.m_150930_(Items.f_42409_)) {
				lightStove(level, pos, state, player, stack, false);
				return InteractionResult.SUCCESS;
			}
			if (stack.m_150930_(Items.f_42613_)) {
				lightStove(level, pos, state, player, stack, true);
				return InteractionResult.SUCCESS;
			}
		} else {
			boolean isTool = stack.m_150930_(Items.f_42447_) || stack.m_204117_(ItemTags.create(new ResourceLocation("minecraft", "shovels")));
			if (isTool) {
				extinguishStove(level, pos, state, player, hand);
				return InteractionResult.SUCCESS;
			}
		}

		return super.m_6227_(state, level, pos, player, hand, hit);
	}

	private void lightStove(Level level, BlockPos pos, BlockState state, Player player, ItemStack stack, boolean fireCharge) {
		// The sound, state swap and item cost run only when m_5776_ is false, but the caller still
		// returns SUCCESS either way.
		if (level.m_5776_()) return;
		// The fire-charge path plays f_11874_ at volume 3 and pitch 1. The other path plays
		// f_11942_ at volume 1 and pitch 0.8.
		level.m_5594_(null, pos, fireCharge ? SoundEvents.f_11874_ : SoundEvents.f_11942_,
			SoundSource.PLAYERS, fireCharge ? 3f : 1f, fireCharge ? 1f : 0.8f);
		level.m_7731_(pos, copyDirection(state, ModBlocks.ANCIENT_STOVE_ON.get().m_49966_()), 3);
		// No item cost when m_7500_ or m_5833_ holds. Otherwise the fire-charge stack shrinks by
		// one and the other item takes one point through m_41622_.
		if (!player.m_7500_() && !player.m_5833_()) {
			if (fireCharge) {
				stack.m_41774_(1);
			} else {
				stack.m_41622_(1, player, p -> {});
			}
		}
	}

	private void extinguishStove(Level level, BlockPos pos, BlockState state, Player player, InteractionHand hand) {
		// m_21011_ is called before the side check, so it runs on both sides while the rest of the
		// method runs only when m_5776_ is false.
		player.m_21011_(hand, true);
		if (level.m_5776_()) return;
		level.m_5594_(null, pos, SoundEvents.f_11937_, SoundSource.NEUTRAL, 0.5f, 1.8f);
		level.m_7731_(pos, copyDirection(state, ModBlocks.ANCIENT_STOVE_OFF.get().m_49966_()), 3);
		if (!player.m_7500_() && !player.m_5833_()) {
			ItemStack stack = player.m_21120_(hand);
			// An f_42447_ in hand is replaced by a new f_42446_ stack. The shovel-tag path instead
			// takes one point through m_41622_.
			if (stack.m_150930_(Items.f_42447_)) {
				player.m_21008_(hand, new ItemStack(Items.f_42446_));
			} else {
				stack.m_41622_(1, player, p -> {});
			}
		}
	}

	private static BlockState copyDirection(BlockState from, BlockState to) {
		// FACING is copied only when both states have it. Otherwise the target state comes back
		// unchanged.
		if (from.m_61138_(FACING) && to.m_61138_(FACING)) {
			return to.m_61124_(FACING, from.m_61143_(FACING));
		}
		return to;
	}
}
