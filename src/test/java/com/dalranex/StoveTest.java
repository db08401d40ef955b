/*
 * Covers the unlit and lit stove blocks, which the code swaps at STOVE to turn a stove on or off.
 * Tests cover placement, lighting with fire items, putting the fire out, damage to whatever stands
 * on top, pick-block, client flame particles, and rotation and mirroring of FACING. clickWith is
 * the shared interaction step: it resets the block, clears the recorded sounds and right-clicks
 * the top face. Because of that order, sounds.get(0) always refers to the latest click.
 */
package com.dalranex;

import static com.dalranex.block.AncientStoveBlock.FACING;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModItems;
import java.util.List;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.Test;

class StoveTest extends ModTest {
    static final BlockPos STOVE = new BlockPos(0, 0, 0);

    Block stove() {
        return level.m_8055_(STOVE).m_60734_();
    }

    /**
     * Setting the block first means each call starts from the given stove no matter what the
     * previous click left behind.
     */
    void clickWith(Block stove, ItemStack held) {
        level.m_46597_(STOVE, stove.m_49966_());
        // Clearing the sounds before the click leaves only that click's sound at index 0.
        level.sounds.clear();
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        player.rightClickBlock(STOVE, Direction.UP);
    }

    @Test
    void placingPutsDownALitStoveFacingAway() {
        // Placing the unlit stove's item on top of an unlit stove gives a lit stove at STOVE; a
        // yaw of 270 gives FACING WEST.
        level.m_46597_(STOVE.m_7495_(), ModBlocks.ANCIENT_STOVE_OFF.get().m_49966_());
        player.setRot(270, 0);
        hold(ModItems.ANCIENT_STOVE_OFF_ITEM.get());
        player.useItemOn(InteractionHand.MAIN_HAND, STOVE.m_7495_(), Direction.UP);
        assertEquals(ModBlocks.ANCIENT_STOVE_ON.get(), stove());
        assertEquals(Direction.WEST, level.m_8055_(STOVE).m_61143_(FACING));
    }

    @Test
    void lightingWithFlintAndSteelOrAFireCharge() {
        ItemStack flint = new ItemStack(Items.f_42409_);
        // The first fire item lights the stove and takes one point of damage rather than being
        // used up.
        clickWith(ModBlocks.ANCIENT_STOVE_OFF.get(), flint);
        assertEquals(ModBlocks.ANCIENT_STOVE_ON.get(), stove());
        assertEquals(1, flint.getDamageValue());
        assertEquals(SoundEvents.f_11942_, level.sounds.get(0).sound());

        // The second fire item is used up instead: a stack of 2 drops to 1.
        ItemStack charges = new ItemStack(Items.f_42613_, 2);
        clickWith(ModBlocks.ANCIENT_STOVE_OFF.get(), charges);
        assertEquals(1, charges.m_41613_());
        assertEquals(SoundEvents.f_11874_, level.sounds.get(0).sound());

        // With that ability flag set, and then as a spectator, lighting still works but the stack
        // stays at 1; clickWith resets the block to unlit before each click, so the final lit
        // state comes from the spectator click.
        player.m_150110_().f_35937_ = true;
        clickWith(ModBlocks.ANCIENT_STOVE_OFF.get(), charges);
        player.m_150110_().f_35937_ = false;
        player.spectator = true;
        clickWith(ModBlocks.ANCIENT_STOVE_OFF.get(), charges);
        assertEquals(ModBlocks.ANCIENT_STOVE_ON.get(), stove());
        assertEquals(1, charges.m_41613_());

        // An item that is neither fire item leaves the stove unlit.
        clickWith(ModBlocks.ANCIENT_STOVE_OFF.get(), new ItemStack(Items.f_42446_));
        assertEquals(ModBlocks.ANCIENT_STOVE_OFF.get(), stove());
    }

    @Test
    void puttingOutWithWaterOrAShovel() {
        // The held item puts out a lit stove, is swapped for another item in the hand, and the
        // main arm swings.
        clickWith(ModBlocks.ANCIENT_STOVE_ON.get(), new ItemStack(Items.f_42447_));
        assertEquals(ModBlocks.ANCIENT_STOVE_OFF.get(), stove());
        assertTrue(player.m_21205_().m_150930_(Items.f_42446_));
        assertEquals(InteractionHand.MAIN_HAND, player.swingingArm);
        assertEquals(SoundEvents.f_11937_, level.sounds.get(0).sound());

        // The anchor stick puts out the fire like a shovel and takes one point of damage.
        ItemStack shovel = new ItemStack(ModItems.ANCHOR_STICK.get());
        clickWith(ModBlocks.ANCIENT_STOVE_ON.get(), shovel);
        assertEquals(ModBlocks.ANCIENT_STOVE_OFF.get(), stove());
        assertEquals(1, shovel.getDamageValue());
    }

    @Test
    void aLitStoveBurnsWhatStepsOnIt() {
        Mob mob = new Mob(level);
        // Positioned at (0.5, 1, 0.5), the mob stands on the stove's top face.
        mob.m_6034_(0.5, 1, 0.5);
        level.m_46597_(STOVE, ModBlocks.ANCIENT_STOVE_OFF.get().m_49966_());
        mob.stepOnBlockBelow();
        assertNull(mob.lastHurtSource);
        level.m_46597_(STOVE, ModBlocks.ANCIENT_STOVE_ON.get().m_49966_());
        mob.stepOnBlockBelow();
        assertTrue(mob.lastHurtSource.is(DamageTypes.HOT_FLOOR));
        // The lit stove does HOT_FLOOR damage, taking the mob from 20, the health untouched mobs
        // show in WeaponTest, down to 16.
        assertEquals(16, mob.getHealth());
    }

    @Test
    void pickBlockGivesTheUnlitStoveOnly() {
        level.m_46597_(STOVE, ModBlocks.ANCIENT_STOVE_ON.get().m_49966_());
        // A lit stove picks as an empty stack, and only the unlit one gives an item.
        assertTrue(player.pickBlock(STOVE).m_41619_());
        level.m_46597_(STOVE, ModBlocks.ANCIENT_STOVE_OFF.get().m_49966_());
        assertTrue(player.pickBlock(STOVE).m_150930_(ModItems.ANCIENT_STOVE_OFF_ITEM.get()));
    }

    @Test
    void aLitStoveFlamesOutsideItsFrontFace() {
        // ClientLevel keeps a list of spawned particles so their type and position can be checked.
        Level client = new ClientLevel();
        for (Direction facing : List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST)) {
            client.m_46597_(STOVE, ModBlocks.ANCIENT_STOVE_ON.get().m_49966_().m_61124_(FACING, facing));
            for (int i = 0; i < 20; i++) client.animateTick(STOVE);
            // 20 animation ticks give 40 particles for each facing.
            assertEquals(40, client.particles.size());
            for (Level.Particle p : client.particles) {
                assertTrue(p.type() == ParticleTypes.f_123744_ || p.type() == ParticleTypes.f_123762_);
                // front is the coordinate along the facing axis and across is the other horizontal
                // one: for EAST front is x and must be 1.05, and for NORTH front is z and must be
                // -0.05, 0.05 past the face on either side.
                double front = facing.x != 0 ? p.x() : p.z(), across = facing.x != 0 ? p.z() : p.x();
                assertEquals(facing.x + facing.z > 0 ? 1.05 : -0.05, front, 1e-9);
                // Flames spread across the middle half of the face and the bottom quarter of its
                // height.
                assertTrue(across >= 0.25 && across <= 0.75 && p.y() >= 0 && p.y() <= 0.25);
            }
            client.particles.clear();
        }
        // An unlit stove spawns no particles.
        client.m_46597_(STOVE, ModBlocks.ANCIENT_STOVE_OFF.get().m_49966_());
        client.animateTick(STOVE);
        assertTrue(client.particles.isEmpty());
    }

    @Test
    void rotatesAndMirrorsItsFacing() {
        // The default state faces north: clockwise gives EAST, counter-clockwise gives WEST,
        // LEFT_RIGHT flips to SOUTH and FRONT_BACK keeps NORTH.
        BlockState north = ModBlocks.ANCIENT_STOVE_ON.get().m_49966_();
        assertEquals(Direction.EAST, north.m_60717_(Rotation.CLOCKWISE_90).m_61143_(FACING));
        assertEquals(Direction.WEST, north.m_60717_(Rotation.COUNTERCLOCKWISE_90).m_61143_(FACING));
        assertEquals(Direction.SOUTH, north.m_60734_().m_6943_(north, Mirror.LEFT_RIGHT).m_61143_(FACING));
        assertEquals(Direction.NORTH, north.m_60734_().m_6943_(north, Mirror.FRONT_BACK).m_61143_(FACING));
    }
}
