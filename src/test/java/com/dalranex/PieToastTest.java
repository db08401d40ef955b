/*
 * Tests the pie and toast blocks: cutting them stage by stage, eating straight from the block,
 * cancelled right-clicks, toast that lands or falls on mobs, the shapes of each stage and the pie
 * item tooltips. Blocks go at AT with a FACING value through put(). Clicks go through clickWith(),
 * which empties both hands and then holds at most one item. Results are read from the block state,
 * the level's events, item entities found by drops() and the player's food and effects.
 */
package com.dalranex;

import static com.dalranex.block.StageFoodBlock.FACING;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalranex.block.AncientToastBlock;
import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModDamageTypes;
import com.dalranex.init.ModEffects;
import com.dalranex.init.ModItems;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class PieToastTest extends ModTest {
    static final BlockPos AT = new BlockPos(0, 0, 0);
    /**
     * An empty collision context passed to the shape methods; HORIZONTAL lists the four facings
     * the shape test walks through.
     */
    static final CollisionContext NONE = CollisionContext.m_82749_();
    static final List<Direction> HORIZONTAL = List.of(Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);

    void put(Block block, Direction facing) {
        level.m_46597_(AT, block.m_49966_().m_61124_(FACING, facing));
    }

    void clickWith(InteractionHand hand, Item item) {
        // Clearing both hands first keeps an item from an earlier click from acting as a tool in
        // the other hand.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.m_21008_(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        // A null item means the click is made with both hands empty.
        if (item != null) hold(hand, item, 1);
        player.rightClickBlock(AT, Direction.UP);
    }

    List<ItemEntity> drops(Item item) {
        // Returns item entities whose stack matches the item, in the level's entity order.
        return level.entities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().m_150930_(item)).map(e -> (ItemEntity) e).toList();
    }

    @Test
    void cuttingAPieWithItsToolInEitherHand() {
        // With the player at (1.5, 0, 0.5), the expected x speed of each slice equals 0.3 times
        // the x part of the unit vector from (0.5, 0.5, 0.5) to the player. That vector's length
        // is √1.25.
        player.m_6034_(1.5, 0, 0.5);
        put(ModBlocks.ANCIENT_CLOUD_PIE.get(), Direction.EAST);
        // The tools alternate between main and off hand (i % 2). Four cuts take the cloud pie
        // through three-quarters, one-half and a quarter to air.
        Item[] knives = { ModItems.ANCIENT_POWDER.get(), ModItems.ANCIENT_PIE_CRUST.get(), Items.f_41953_, ModItems.ANCIENT_POWDER.get() };
        Block[] next = { ModBlocks.ANCIENT_CLOUD_PIE_THREE_QUARTERS.get(), ModBlocks.ANCIENT_CLOUD_PIE_ONE_HALF.get(),
            ModBlocks.ANCIENT_CLOUD_PIE_A_QUARTER.get(), Blocks.AIR };
        for (int i = 0; i < 4; i++) {
            BlockState before = level.m_8055_(AT);
            clickWith(InteractionHand.values()[i % 2], knives[i]);
            assertEquals(next[i], level.m_8055_(AT).m_60734_());
            if (i < 3) assertEquals(Direction.EAST, level.m_8055_(AT).m_61143_(FACING));
            // Each cut adds one level event, 2001 at AT, whose data is Block.m_49956_ of the state
            // before the cut; events.get(i) is the i-th cut.
            assertEquals(new Level.Event(2001, AT, Block.m_49956_(before)), level.events.get(i));
        }
        assertEquals(InteractionHand.MAIN_HAND, player.swingingArm);
        assertEquals(4, drops(ModItems.ANCIENT_CLOUD_PIE_SLICE.get()).size());
        for (ItemEntity slice : drops(ModItems.ANCIENT_CLOUD_PIE_SLICE.get())) {
            assertEquals(new Vec3(0.5, 0.5, 0.5), slice.m_20182_());
            assertEquals(1 / Math.sqrt(1.25) * 0.3, slice.m_20184_().f_82479_, 1e-9);
        }

        // The player moves to x 5 for the thorn pie, and its first slice must leave with an upward
        // speed of exactly 0.2.
        player.m_6034_(5, 0, 0.5);
        put(ModBlocks.ANCIENT_THORN_PIE.get(), Direction.NORTH);
        clickWith(InteractionHand.MAIN_HAND, Items.f_276594_);
        assertEquals(ModBlocks.ANCIENT_THORN_PIE_THREE_QUARTERS.get(), level.m_8055_(AT).m_60734_());
        assertEquals(0.2, drops(ModItems.ANCIENT_THORN_PIE_SLICE.get()).get(0).m_20184_().f_82480_);
    }

    @Test
    void bitingAPieWithoutItsTool() {
        player.m_36324_().setFoodLevel(10);
        put(ModBlocks.ANCIENT_THORN_PIE.get(), Direction.SOUTH);
        // Powder does not cut the thorn pie, so the click takes a bite instead. It applies both
        // 120-tick effects, feeds 10 + 3 = 13 and advances one stage without dropping a slice.
        clickWith(InteractionHand.MAIN_HAND, ModItems.ANCIENT_POWDER.get());
        assertEquals(120, player.m_21124_(ModEffects.SPIKED_ARMOR.get()).getDuration());
        assertEquals(120, player.m_21124_(ModEffects.FOSSILIZED.get()).getDuration());
        assertEquals(13, player.m_36324_().getFoodLevel());
        assertEquals(8.6f, player.m_36324_().getSaturationLevel(), 1e-5);
        assertEquals(ModBlocks.ANCIENT_THORN_PIE_THREE_QUARTERS.get(), level.m_8055_(AT).m_60734_());
        assertTrue(drops(ModItems.ANCIENT_THORN_PIE_SLICE.get()).isEmpty());

        put(ModBlocks.ANCIENT_CLOUD_PIE_A_QUARTER.get(), Direction.SOUTH);
        // While sneaking, the powder click changes nothing. An empty-handed click afterwards eats
        // the last quarter, which applies WHIRLWIND and leaves air.
        player.setShiftKeyDown(true);
        clickWith(InteractionHand.MAIN_HAND, ModItems.ANCIENT_POWDER.get());
        assertEquals(ModBlocks.ANCIENT_CLOUD_PIE_A_QUARTER.get(), level.m_8055_(AT).m_60734_());
        player.setShiftKeyDown(false);
        clickWith(InteractionHand.MAIN_HAND, null);
        assertTrue(player.m_21023_(ModEffects.WHIRLWIND.get()));
        assertTrue(level.m_8055_(AT).isAir());
    }

    boolean cancelled(Block target, Item held) {
        // The target is placed in its default state, and the held item replaces the main-hand
        // stack.
        level.m_46597_(AT, target.m_49966_());
        hold(held);
        // Posts the event straight on the Forge bus, whose post returns true when a listener
        // cancelled it.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, AT,
            new BlockHitResult(Vec3.m_82512_(AT), Direction.UP, AT, false)));
    }

    @Test
    void placingFoodOnFoodIsCancelled() {
        // These pairs pin the rule: three pairs are cancelled, while a thorn pie item on a whole
        // cloud pie or on the stove goes through.
        assertTrue(cancelled(ModBlocks.ANCIENT_CLOUD_PIE_ONE_HALF.get(), ModItems.ANCIENT_CLOUD_PIE_ITEM.get()));
        assertTrue(cancelled(ModBlocks.ANCIENT_THORN_PIE.get(), ModItems.ANCIENT_TOAST_ITEM.get()));
        assertTrue(cancelled(ModBlocks.ANCIENT_TOAST_ONE_HALF.get(), ModItems.ANCIENT_SANDSTONE_POT.get()));
        assertFalse(cancelled(ModBlocks.ANCIENT_CLOUD_PIE.get(), ModItems.ANCIENT_THORN_PIE_ITEM.get()));
        assertFalse(cancelled(ModBlocks.ANCIENT_STOVE_OFF.get(), ModItems.ANCIENT_THORN_PIE_ITEM.get()));
    }

    @Test
    void cuttingToastSliceBySliceWithAKnifeInTheMainHand() {
        put(ModBlocks.ANCIENT_TOAST.get(), Direction.WEST);
        // Neither the off-hand click nor the sneaking main-hand click takes a slice; the toast
        // still has 7.
        clickWith(InteractionHand.OFF_HAND, ModItems.ANCIENT_POWDER.get());
        player.setShiftKeyDown(true);
        clickWith(InteractionHand.MAIN_HAND, ModItems.ANCIENT_POWDER.get());
        assertEquals(7, ((AncientToastBlock) level.m_8055_(AT).m_60734_()).slices);
        player.setShiftKeyDown(false);
        // Seven plain main-hand cuts step through getToastBlockBySlices(6) down to 1 and then air,
        // keeping FACING until the block is gone.
        for (int left = 6; left >= 0; left--) {
            clickWith(InteractionHand.MAIN_HAND, ModItems.ANCIENT_POWDER.get());
            BlockState state = level.m_8055_(AT);
            assertEquals(left == 0 ? Blocks.AIR : AncientToastBlock.getToastBlockBySlices(left), state.m_60734_());
            if (left > 0) assertEquals(Direction.WEST, state.m_61143_(FACING));
        }
        assertEquals(7, drops(ModItems.ANCIENT_TOAST_SLICE.get()).size());
        for (ItemEntity slice : drops(ModItems.ANCIENT_TOAST_SLICE.get())) {
            Vec3 v = slice.m_20184_();
            // Every slice can be picked up at once, rises at 0.2 and moves no more than 0.1
            // sideways on each axis.
            assertTrue(slice.getPickUpDelay() == 0 && v.f_82480_ == 0.2 && Math.abs(v.f_82479_) <= 0.1 && Math.abs(v.f_82481_) <= 0.1);
        }
    }

    /** A toast stands on a campfire at height y over a stove floor; the campfire is taken away and the level ticks. */
    void dropToast(int x, int y, Block toast) {
        // Removing the campfire at y − 1 with m_7471_ leaves the toast with nothing under it above
        // the stove at y 0. The 100 ticks give the fall time to finish.
        level.m_46597_(new BlockPos(x, 0, 0), ModBlocks.ANCIENT_STOVE_OFF.get().m_49966_());
        level.m_46597_(new BlockPos(x, y - 1, 0), Blocks.CAMPFIRE.m_49966_());
        level.m_46597_(new BlockPos(x, y, 0), toast.m_49966_());
        level.m_7471_(new BlockPos(x, y - 1, 0), false);
        tick(100);
    }

    @Test
    void aLandingToastHurtsWhatIsUnderIt() {
        player.m_6034_(10, 0, 10);
        // Both mobs stand inside the column at x 0, z 0, one block above the stove; the toast at x
        // 3 has nothing under it.
        Mob[] mobs = { new Mob(level), new Mob(level) };
        mobs[0].m_6034_(0.5, 1, 0.5);
        mobs[1].m_6034_(0.4, 1, 0.8);
        for (Mob mob : mobs) level.m_7967_(mob);
        for (int x : new int[] { 0, 3 }) dropToast(x, 5, ModBlocks.ANCIENT_TOAST_FIVE_SEVENTHS.get());
        for (Mob mob : mobs) {
            assertTrue(mob.lastHurtSource.is(ModDamageTypes.TOAST_FALL));
            // Each mob must end at 10 health, written as 20 − 6 − 4, with its last damage of the
            // TOAST_FALL type.
            assertEquals(20 - 6 - 4, mob.getHealth());
        }
        // Over the mobs the five-sevenths toast is gone and 5 slices are dropped, while at x 3 it
        // sits as a block on the stove.
        assertTrue(level.m_8055_(new BlockPos(0, 1, 0)).isAir());
        assertEquals(ModBlocks.ANCIENT_TOAST_FIVE_SEVENTHS.get(), level.m_8055_(new BlockPos(3, 1, 0)).m_60734_());
        assertEquals(5, drops(ModItems.ANCIENT_TOAST_SLICE.get()).size());
    }

    @Test
    void aFallingWholeToastHurtsByHowFarItFell() {
        player.m_6034_(10, 0, 10);
        Mob mob = new Mob(level);
        mob.m_6034_(0.5, 1, 0.5);
        level.m_7967_(mob);
        // Whole toasts dropped from heights 10 and 50 deal 16 and 40 damage. Each one breaks into
        // 7 slices, so 14 are dropped in total, and no falling block entity is left behind.
        for (int[] fall : new int[][] { { 10, 16 }, { 50, 40 } }) {
            dropToast(0, fall[0], ModBlocks.ANCIENT_TOAST.get());
            assertEquals(fall[1], mob.lastHurtAmount);
            assertTrue(level.m_8055_(new BlockPos(0, 1, 0)).isAir());
        }
        assertEquals(14, drops(ModItems.ANCIENT_TOAST_SLICE.get()).size());
        assertTrue(level.entities().stream().noneMatch(e -> e instanceof FallingBlockEntity));
    }

    @Test
    void shapesFollowStagesAndFacing() {
        for (Direction facing : HORIZONTAL) {
            List<List<AABB>> thorn = pieStages(facing, ModBlocks.ANCIENT_THORN_PIE.get(), ModBlocks.ANCIENT_THORN_PIE_THREE_QUARTERS.get(),
                ModBlocks.ANCIENT_THORN_PIE_ONE_HALF.get(), ModBlocks.ANCIENT_THORN_PIE_A_QUARTER.get());
            List<List<AABB>> cloud = pieStages(facing, ModBlocks.ANCIENT_CLOUD_PIE.get(), ModBlocks.ANCIENT_CLOUD_PIE_THREE_QUARTERS.get(),
                ModBlocks.ANCIENT_CLOUD_PIE_ONE_HALF.get(), ModBlocks.ANCIENT_CLOUD_PIE_A_QUARTER.get());
            // Thorn and cloud pies have equal shapes. The stages hold 12, 9, 6 and 3 boxes, each
            // stage's boxes a subset of the one before.
            assertEquals(thorn, cloud);
            for (int stage = 0; stage < 4; stage++) {
                assertEquals(12 - 3 * stage, thorn.get(stage).size());
                if (stage > 0) assertTrue(thorn.get(stage - 1).containsAll(thorn.get(stage)));
            }
            for (int slices = 1; slices <= 7; slices++) {
                BlockState toast = AncientToastBlock.getToastBlockBySlices(slices).m_49966_().m_61124_(FACING, facing);
                AABB box = toast.m_60808_(level, AT).m_83215_();
                // Along the facing a toast is 2 pixels per slice (e.g. 3 slices give 6), 8 across
                // and 7 high, measured in sixteenths of a block.
                double along = facing.x != 0 ? box.maxX() - box.minX() : box.maxZ() - box.minZ();
                double across = facing.x != 0 ? box.maxZ() - box.minZ() : box.maxX() - box.minX();
                assertEquals(List.of(2.0 * slices, 8.0, 7.0), List.of(along * 16, across * 16, box.maxY() * 16));
                // m_5939_ must return the same shape as m_60808_, and m_5909_ an empty one.
                assertEquals(toast.m_60808_(level, AT), toast.m_60734_().m_5939_(toast, level, AT, NONE));
                assertTrue(toast.m_60734_().m_5909_(toast, level, AT, NONE).isEmpty());
            }
        }
    }

    List<List<AABB>> pieStages(Direction facing, Block... stages) {
        return List.of(stages).stream().map(b -> b.m_49966_().m_61124_(FACING, facing)).map(s -> {
            // Checks the same shape equality for each pie stage, then returns that stage's boxes
            // for comparison.
            assertEquals(s.m_60808_(level, AT), s.m_60734_().m_5939_(s, level, AT, NONE));
            return s.m_60808_(level, AT).toAabbs();
        }).toList();
    }

    @Test
    void pieItemsShowTheirTooltipLine() {
        for (Item pie : List.of(ModItems.ANCIENT_THORN_PIE_ITEM.get(), ModItems.ANCIENT_CLOUD_PIE_ITEM.get())) {
            List<Component> lines = new ItemStack(pie).getTooltipLines(level);
            // The last tooltip line must use key ".1" for the item's path; a string that differs
            // from the key shows a translation is loaded.
            Component line = lines.get(lines.size() - 1);
            assertEquals("tooltip.dalranex." + ForgeRegistries.ITEMS.getKey(pie).getPath() + ".1", line.getKey());
            assertNotEquals(line.getKey(), line.getString());
        }
    }
}
