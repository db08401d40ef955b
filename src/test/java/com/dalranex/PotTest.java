/*
 * Exercises the sandstone pot block and its block entity in the test world that ModTest supplies
 * through level, player, tick and hold. placePot builds a floor block, places a pot on its top
 * face and keeps the block entity in the pot field. Most tests then fill inventory slots directly,
 * advance time with tick, and check the meal, the slots, the block state, dropped item entities
 * and experience orbs. cookServedMeal is the shared starting point for tests that need a finished
 * cook. The final test works the recipe serializer directly through JSON and a network buffer.
 */
package com.dalranex;

import static com.dalranex.block.AncientSandstonePotBlock.FACING;
import static com.dalranex.block.AncientSandstonePotBlock.SUPPORT;
import static com.dalranex.block.AncientSandstonePotBlock.WATERLOGGED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalranex.block.entity.AncientSandstonePotBlockEntity;
import com.dalranex.block.entity.container.AncientSandstonePotMenu;
import com.dalranex.block.state.AncientSandstonePotSupport;
import com.dalranex.crafting.AncientSandstonePotRecipe;
import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModItems;
import com.dalranex.utility.MathUtils;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;
import org.junit.jupiter.api.Test;

class PotTest extends ModTest {
    /**
     * POT is the cell directly above BELOW, which is where clicking BELOW's up face puts the pot;
     * SERVED is the recipe that the slot 4 plus slot 1 setup is expected to match.
     */
    static final BlockPos BELOW = new BlockPos(0, 0, 0), POT = BELOW.above();
    static final ResourceLocation SERVED = new ResourceLocation("dalranex", "served_on_toast");

    /**
     * placePot reassigns this in each test, and cookServedMeal and the slot assertions read it;
     * pots placed at other positions are fetched into local variables instead.
     */
    AncientSandstonePotBlockEntity pot;

    /**
     * The block entity at POT is cast and stored in the field as well as returned, so helpers that
     * take no argument can reach the newest pot.
     */
    AncientSandstonePotBlockEntity placePot(Block floor) {
        level.m_46597_(BELOW, floor.m_49966_());
        hold(ModItems.ANCIENT_SANDSTONE_POT.get());
        player.useItemOn(InteractionHand.MAIN_HAND, BELOW, Direction.UP);
        return pot = (AncientSandstonePotBlockEntity) level.m_7702_(POT);
    }

    /** A hot pot that has cooked the served-on-toast recipe once: two servings wait in the meal slot. */
    void cookServedMeal() {
        // Twenty ticks is enough to finish this cook: cooksWithHeatAndAMatchingRecipe sees
        // progress 12 after 10 ticks and the meal ready after 20.
        placePot(ModBlocks.ANCIENT_STOVE_ON.get());
        // The cook uses one croissant from slot 1, so 3 becomes 2, and it replaces slot 4's item
        // with another item; the leftovers are what breaking the pot later drops.
        pot.getInventory().setStackInSlot(4, new ItemStack(Items.f_42447_));
        pot.getInventory().setStackInSlot(1, new ItemStack(ModItems.ANCIENT_CROISSANT.get(), 3));
        tick(20);
    }

    /**
     * The state is read again on every call because support and waterlogging change when
     * neighbours or clicks update the block.
     */
    BlockState state() {
        return level.m_8055_(POT);
    }

    /**
     * Counts ItemEntity instances rather than items, so a single dropped stack of two croissants
     * counts as 1.
     */
    long count(Item item) {
        return level.entities().stream().filter(e -> e instanceof ItemEntity i && i.getItem().m_150930_(item)).count();
    }

    /**
     * Sums the value of every orb, so the assertions check total experience and not how many orbs
     * were spawned.
     */
    int orbs() {
        return level.entities().stream().filter(e -> e instanceof ExperienceOrb).mapToInt(e -> ((ExperienceOrb) e).m_20801_()).sum();
    }

    @Test
    void placingAndSupport() {
        // A yaw of 90 gives a pot facing EAST, which is asserted below.
        player.setRot(90, 0);
        // The fluid is set at POT before placement so that the placed state comes out waterlogged.
        level.setFluid(POT, Fluids.f_76193_);
        placePot(Blocks.CAMPFIRE);
        assertEquals(Direction.EAST, state().m_61143_(FACING));
        assertTrue(state().m_61143_(WATERLOGGED));
        assertEquals(AncientSandstonePotSupport.TRAY, state().m_61143_(SUPPORT));
        // With TRAY support the shape's lowest point is -1/16, sinking one sixteenth of a block
        // into the campfire below; with NONE it returns to 0.
        assertEquals(-1 / 16.0, state().m_60734_().m_5939_(state(), level, POT, CollisionContext.m_82749_()).m_83215_().minY());

        // Removing the floor updates the neighbour, which drops SUPPORT to NONE without any click.
        level.m_7471_(BELOW, false);
        assertEquals(AncientSandstonePotSupport.NONE, state().m_61143_(SUPPORT));
        assertEquals(0, state().m_60734_().m_5939_(state(), level, POT, CollisionContext.m_82749_()).m_83215_().minY());

        // A sneaking click with an empty hand changes the support, plays exactly one sound and
        // opens no menu.
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.setShiftKeyDown(true);
        player.rightClickBlock(POT, Direction.UP);
        assertEquals(AncientSandstonePotSupport.HANDLE, state().m_61143_(SUPPORT));
        assertEquals(1, level.sounds.size());
        assertNull(player.containerMenu);
        // Putting a campfire back does not override HANDLE, so a support picked by hand survives
        // neighbour updates until the next sneaking click sets TRAY.
        level.m_46597_(BELOW, Blocks.CAMPFIRE.m_49966_());
        assertEquals(AncientSandstonePotSupport.HANDLE, state().m_61143_(SUPPORT));
        player.rightClickBlock(POT, Direction.UP);
        assertEquals(AncientSandstonePotSupport.TRAY, state().m_61143_(SUPPORT));

        // Clicking the DOWN face of a block at y=3 places the pot below it at y=2, and it comes
        // out as HANDLE even though a campfire is above it.
        level.m_46597_(new BlockPos(5, 3, 0), Blocks.CAMPFIRE.m_49966_());
        hold(ModItems.ANCIENT_SANDSTONE_POT.get());
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(5, 3, 0), Direction.DOWN);
        assertEquals(AncientSandstonePotSupport.HANDLE, level.m_8055_(new BlockPos(5, 2, 0)).m_61143_(SUPPORT));
    }

    @Test
    void cooksWithHeatAndAMatchingRecipe() {
        placePot(ModBlocks.ANCIENT_STOVE_ON.get());
        pot.getInventory().setStackInSlot(4, new ItemStack(Items.f_42447_));
        pot.getInventory().setStackInSlot(1, new ItemStack(ModItems.ANCIENT_CROISSANT.get(), 3));
        // The menu is opened before any ticks so the progress can be read at 0, then at 12 after
        // 10 of the 20 ticks.
        AncientSandstonePotMenu menu = (AncientSandstonePotMenu) pot.m_7208_(1, player.m_150109_(), player);
        assertEquals(0, menu.getCookProgressionScaled());
        tick(10);
        assertEquals(12, menu.getCookProgressionScaled());
        tick(10);
        // ItemStack does not compare by value, so stacks are compared through toString, which
        // shows the count and the item.
        assertEquals(new ItemStack(ModItems.KISS_OF_PITCHER_POD.get(), 2).toString(), pot.getMeal().toString());
        assertTrue(pot.getInventory().getStackInSlot(4).m_150930_(Items.f_42446_));
        assertEquals(2, pot.getInventory().getStackInSlot(1).m_41613_());
        // The saved tag's RecipesUsed counts SERVED once for a single cook, and this count is what
        // taking the output later pays out.
        assertEquals(1, pot.m_187482_().m_128469_("RecipesUsed").m_128451_(SERVED.toString()));
    }

    @Test
    void nothingCooksWithoutHeatOrWithAnExtraItem() {
        // An unlit stove gives no heat, so two powders sit for 250 ticks without reaching output
        // slot 8.
        placePot(ModBlocks.ANCIENT_STOVE_OFF.get());
        pot.getInventory().setStackInSlot(0, powder());
        pot.getInventory().setStackInSlot(2, powder());
        tick(250);
        assertTrue(pot.getInventory().getStackInSlot(8).m_41619_());
        // A campfire whose state has that property set to false counts as no heat either.
        level.m_46597_(BELOW, Blocks.CAMPFIRE.m_49966_().m_61124_(BlockStateProperties.f_61443_, false));
        tick(250);
        assertTrue(pot.getInventory().getStackInSlot(8).m_41619_());

        // With heat present, an extra item in slot 3 stops the match; once slot 3 is cleared, 200
        // ticks produce one crust in slot 8.
        level.m_46597_(BELOW, Blocks.CAMPFIRE.m_49966_());
        pot.getInventory().setStackInSlot(3, new ItemStack(ModItems.BLACK_COOKIE.get()));
        tick(250);
        assertTrue(pot.getInventory().getStackInSlot(8).m_41619_());
        pot.getInventory().setStackInSlot(3, ItemStack.f_41583_);
        tick(200);
        assertEquals("1 dalranex:ancient_pie_crust", pot.getInventory().getStackInSlot(8).toString());
    }

    @Test
    void servesMealsIntoContainers() {
        cookServedMeal();
        // Slot 7 takes the serving item: one tick moves one serving into slot 8, uses up the slice
        // and lowers the meal from 2 to 1.
        pot.getInventory().setStackInSlot(7, new ItemStack(ModItems.ANCIENT_TOAST_SLICE.get()));
        tick(1);
        assertEquals("1 dalranex:kiss_of_pitcher_pod", pot.getInventory().getStackInSlot(8).toString());
        assertEquals(1, pot.getMeal().m_41613_());
        assertTrue(pot.getInventory().getStackInSlot(7).m_41619_());

        // Player slots 1 to 35 are filled, so the served meal cannot go into the inventory and is
        // dropped as one ItemEntity; the click uses one of the two held slices and opens no menu.
        ItemStack slices = hold(InteractionHand.MAIN_HAND, ModItems.ANCIENT_TOAST_SLICE.get(), 2);
        for (int i = 1; i < 36; i++) player.m_150109_().items.set(i, new ItemStack(ModItems.ANCHOR_STICK.get()));
        player.rightClickBlock(POT, Direction.UP);
        assertEquals(1, slices.m_41613_());
        assertTrue(pot.getMeal().m_41619_());
        assertEquals(1, count(ModItems.KISS_OF_PITCHER_POD.get()));
        assertNull(player.containerMenu);

        // A held item that does not serve the meal falls through to opening the pot menu.
        hold(ModItems.ANCIENT_POWDER.get());
        player.rightClickBlock(POT, Direction.UP);
        assertTrue(player.containerMenu instanceof AncientSandstonePotMenu);
    }

    @Test
    void takingTheOutputAwardsTheRecipesOnce() {
        cookServedMeal();
        // Two slices against a two-serving meal put both servings into slot 8 in one tick.
        pot.getInventory().setStackInSlot(7, new ItemStack(ModItems.ANCIENT_TOAST_SLICE.get(), 2));
        tick(1);
        AncientSandstonePotMenu menu = (AncientSandstonePotMenu) pot.m_7208_(1, player.m_150109_(), player);
        // Taking one item from slot 8 grants SERVED and spawns 2 experience; picking up the last
        // serving at 180 leaves the total at 2, so the reward is given only once per stored count.
        menu.f_38839_.get(8).safeTake(1, player);
        assertEquals(List.of(SERVED), List.copyOf(player.knownRecipes));
        assertEquals(2, orbs());
        menu.clicked(8, player);
        assertEquals(2, orbs());
        assertEquals(1, menu.getCarried().m_41613_());
    }

    @Test
    void breakingDropsTheContentsAndPopsExperience() {
        cookServedMeal();
        player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.setShiftKeyDown(true);
        // This sneaking click only changes the support, so nothing is dropped and no experience
        // appears before the break.
        player.rightClickBlock(POT, Direction.UP);
        assertEquals(0, count(ModItems.ANCIENT_CROISSANT.get()) + orbs());

        // Breaking drops slot 1's two croissants as one entity, slot 4's item, the remaining meal,
        // and the 2 experience that was never claimed, which is spawned at (0.5, 1.5), the centre
        // of POT.
        level.m_7471_(POT, false);
        assertEquals(1, count(ModItems.ANCIENT_CROISSANT.get()));
        assertEquals(1, count(Items.f_42446_));
        assertEquals(1, count(ModItems.KISS_OF_PITCHER_POD.get()));
        assertEquals(2, orbs());
        assertTrue(level.entities().stream().anyMatch(e -> e instanceof ExperienceOrb && e.m_20185_() == 0.5 && e.m_20186_() == 1.5));
    }

    @Test
    void comparatorFollowsTheFillLevel() {
        placePot(ModBlocks.ANCIENT_STOVE_OFF.get());
        // An empty pot gives 0, and one full stack of 64 in slot 0 gives 2.
        assertEquals(0, state().m_60734_().m_6782_(state(), level, POT));
        pot.getInventory().setStackInSlot(0, new ItemStack(ModItems.ANCIENT_POWDER.get(), 64));
        assertEquals(2, state().m_60734_().m_6782_(state(), level, POT));

        ItemStackHandler handler = new ItemStackHandler(2);
        handler.setStackInSlot(1, new ItemStack(ModItems.ANCHOR_STICK.get()));
        // The handler values fit one plus fourteen times the average slot fullness, rounded down:
        // one full slot of two gives 1+7=8, two of two give 1+14=15, and a single item across 100
        // slots still gives 1.
        assertEquals(8, MathUtils.calcRedstoneFromItemHandler(handler));
        handler.setStackInSlot(0, new ItemStack(ModItems.ANCHOR_STICK.get()));
        assertEquals(15, MathUtils.calcRedstoneFromItemHandler(handler));
        // The anonymous subclass fills slot 0 in an instance initializer so the handler can be
        // built inline.
        assertEquals(1, MathUtils.calcRedstoneFromItemHandler(new ItemStackHandler(100) {{ setStackInSlot(0, new ItemStack(Items.f_41952_)); }}));
    }

    @Test
    void pickBlockKeepsTheMealAndTheName() {
        ItemStack named = new ItemStack(ModItems.ANCIENT_SANDSTONE_POT.get());
        // The custom name on the placed item becomes the pot's name, and it is also the menu title
        // checked at 241.
        named.m_41714_(Component.m_237113_("Soup Pot"));
        level.m_46597_(BELOW, ModBlocks.ANCIENT_STOVE_ON.get().m_49966_());
        assertFalse(player.pickBlock(BELOW).m_41788_());
        player.m_21008_(InteractionHand.MAIN_HAND, named);
        player.useItemOn(InteractionHand.MAIN_HAND, BELOW, Direction.UP);
        pot = (AncientSandstonePotBlockEntity) level.m_7702_(POT);
        assertEquals("Soup Pot", pot.m_5446_().getString());
        // Picking an empty pot stores no Inventory entry under BlockEntityTag.
        assertNull(player.pickBlock(POT).m_41783_().m_128469_("BlockEntityTag").get("Inventory"));

        pot.getInventory().setStackInSlot(4, new ItemStack(Items.f_42447_));
        pot.getInventory().setStackInSlot(1, new ItemStack(ModItems.ANCIENT_CROISSANT.get()));
        tick(20);
        // The picked stack keeps both the name and the contents, so placing it on an unlit stove
        // at (3,0,0) gives a pot at (3,1,0) whose meal is 2 and which can still serve from slot 7.
        ItemStack picked = player.pickBlock(POT);
        assertEquals("Soup Pot", picked.m_41786_().getString());

        level.m_46597_(new BlockPos(3, 0, 0), ModBlocks.ANCIENT_STOVE_OFF.get().m_49966_());
        player.m_21008_(InteractionHand.MAIN_HAND, picked);
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(3, 0, 0), Direction.UP);
        var copy = (AncientSandstonePotBlockEntity) level.m_7702_(new BlockPos(3, 1, 0));
        assertEquals(2, copy.getMeal().m_41613_());
        hold(ModItems.ANCIENT_POWDER.get());
        player.rightClickBlock(new BlockPos(3, 1, 0), Direction.UP);
        assertEquals("Soup Pot", Minecraft.m_91087_().screen.getTitle().getString());
        copy.getInventory().setStackInSlot(7, new ItemStack(ModItems.ANCIENT_TOAST_SLICE.get()));
        tick(1);
        assertEquals(1, copy.getMeal().m_41613_());
    }

    @Test
    void automationSeesSlotsBySide() {
        placePot(ModBlocks.ANCIENT_STOVE_OFF.get());
        ItemStack powder = new ItemStack(ModItems.ANCIENT_POWDER.get());
        pot.getInventory().setStackInSlot(8, new ItemStack(ModItems.ANCIENT_PIE_CRUST.get()));
        // A null side and UP show the same view: slot 5 accepts insertion, slot 7 rejects it and
        // slot 8 cannot be extracted from.
        for (Direction top : new Direction[] { null, Direction.UP }) {
            IItemHandler h = pot.getCapability(ForgeCapabilities.ITEM_HANDLER, top).orElse(null);
            // Every call simulates, so the shared powder stack and the pot stay unchanged between
            // checks; an empty remainder means accepted, and getting powder back means rejected.
            assertTrue(h.insertItem(5, powder, true).m_41619_());
            assertEquals(powder, h.insertItem(7, powder, true));
            assertTrue(h.extractItem(8, 1, true).m_41619_());
        }
        // A side face reverses this: slot 0 and slot 6 are closed, while slot 7 takes insertion
        // and slot 8 gives up its crust.
        IItemHandler side = pot.getCapability(ForgeCapabilities.ITEM_HANDLER, Direction.WEST).orElse(null);
        assertEquals(powder, side.insertItem(0, powder, true));
        assertTrue(side.insertItem(7, powder, true).m_41619_());
        assertFalse(side.extractItem(8, 1, true).m_41619_());
        assertTrue(side.extractItem(6, 1, true).m_41619_());
    }

    @Test
    void menuMovesStacksByItsRules() {
        placePot(ModBlocks.ANCIENT_STOVE_OFF.get());
        AncientSandstonePotMenu menu = (AncientSandstonePotMenu) pot.m_7208_(1, player.m_150109_(), player);
        // Moving menu index 9 sends the ten powder in player slot 9 into pot slot 0.
        player.m_150109_().items.set(9, new ItemStack(ModItems.ANCIENT_POWDER.get(), 10));
        menu.m_7648_(player, 9);
        assertEquals(10, pot.getInventory().getStackInSlot(0).m_41613_());
        Item[] items = { ModItems.BLACK_COOKIE.get(), ModItems.ANCIENT_CROISSANT.get(), ModItems.ANCIENT_PIE_CRUST.get() };
        // Moving each of pot slots 6, 7 and 8 empties it, and the three items end up in player
        // slots 9, 10 and 8 in that order.
        for (int slot = 6; slot <= 8; slot++) {
            pot.getInventory().setStackInSlot(slot, new ItemStack(items[slot - 6]));
            menu.m_7648_(player, slot);
            assertTrue(pot.getInventory().getStackInSlot(slot).m_41619_());
        }
        for (int i = 0; i < 3; i++) assertTrue(player.m_150109_().items.get(new int[] { 9, 10, 8 }[i]).m_150930_(items[i]));
        // Slots 6 and 8 refuse powder while slot 7 accepts it.
        assertFalse(menu.f_38839_.get(6).m_5857_(powder()) || menu.f_38839_.get(8).m_5857_(powder()));
        assertTrue(menu.f_38839_.get(7).m_5857_(powder()));
        assertTrue(menu.m_6875_(player));
        // Replacing the pot block at POT makes the menu's validity check fail for the player.
        level.m_46597_(POT, ModBlocks.ANCIENT_STOVE_OFF.get().m_49966_());
        assertFalse(menu.m_6875_(player));
    }

    ItemStack powder() {
        return new ItemStack(ModItems.ANCIENT_POWDER.get());
    }

    @Test
    void recipesReadWriteAndMatch() {
        var serializer = new AncientSandstonePotRecipe.Serializer();
        ResourceLocation id = new ResourceLocation("dalranex", "x");
        // A recipe with one ingredient and a result, and no other fields, reads as group "",
        // experience 0, cook time 200 and an empty output container.
        AncientSandstonePotRecipe plain = serializer.m_6729_(id, JsonParser.parseString(
            "{\"ingredients\":[{\"item\":\"dalranex:ancient_powder\"}],\"result\":{\"item\":\"dalranex:ancient_pie_crust\"}}").getAsJsonObject());
        assertEquals("", plain.m_6076_());
        assertEquals(0, plain.getExperience());
        assertEquals(200, plain.getCookTime());
        assertTrue(plain.getOutputContainer().m_41619_());
        // Both an empty ingredient list and a list of seven are rejected with JsonParseException.
        assertThrows(JsonParseException.class, () -> serializer.m_6729_(id, JsonParser.parseString(
            "{\"ingredients\":[],\"result\":{\"item\":\"dalranex:ancient_pie_crust\"}}").getAsJsonObject()));
        assertThrows(JsonParseException.class, () -> serializer.m_6729_(id, JsonParser.parseString(
            "{\"ingredients\":[" + "{\"item\":\"dalranex:ancient_powder\"},".repeat(6) + "{\"item\":\"dalranex:ancient_powder\"}],"
                + "\"result\":{\"item\":\"dalranex:ancient_pie_crust\"}}").getAsJsonObject()));

        var served = (AncientSandstonePotRecipe) RecipeManager.HOST.m_44043_(SERVED).orElseThrow();
        // Writing SERVED to a buffer and reading it back keeps group, result, container,
        // experience and cook time, each compared through toString or value, plus both
        // ingredients.
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        serializer.m_6178_(buffer, served);
        AncientSandstonePotRecipe copy = serializer.m_8005_(SERVED, buffer);
        assertEquals(List.of(served.m_6076_(), served.m_8043_(null).toString(), served.getOutputContainer().toString(), served.getExperience(), served.getCookTime()),
            List.of(copy.m_6076_(), copy.m_8043_(null).toString(), copy.getOutputContainer().toString(), copy.getExperience(), copy.getCookTime()));
        assertEquals(2, copy.m_7527_().size());

        ItemStackHandler slots = new ItemStackHandler(9);
        slots.setStackInSlot(5, new ItemStack(Items.f_42447_));
        slots.setStackInSlot(2, new ItemStack(ModItems.ANCIENT_CROISSANT.get()));
        // The ingredients match in any slots, here 5 and 2, but an extra croissant in slot 0
        // breaks the match.
        assertTrue(copy.m_5818_(new RecipeWrapper(slots), level));
        slots.setStackInSlot(0, new ItemStack(ModItems.ANCIENT_CROISSANT.get()));
        assertFalse(copy.m_5818_(new RecipeWrapper(slots), level));
        assertTrue(RecipeManager.HOST.m_44043_(new ResourceLocation("dalranex", "ancient_pie_crust")).isPresent());
    }
}
