/*
 * Tests the JEI integration for the ancient sandstone pot: the registered category, its slot
 * layout, the arrow it draws and its hover tooltips. Recipes come either from the recipe manager
 * by id or from JSON built in recipe(int, int, float) and parsed by the mod's serializer. draw()
 * and layout() pass a recipe to the first registered category and return the calls recorded by a
 * GuiGraphics or a Layout. The first test checks what the plugin registered with
 * JeiRuntime.INSTANCE, and the others compare recorded positions, sizes and strings.
 */
package com.dalranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalranex.block.entity.container.AncientSandstonePotMenu;
import com.dalranex.client.gui.AncientSandstonePotScreen;
import com.dalranex.crafting.AncientSandstonePotRecipe;
import com.dalranex.init.ModItems;
import com.dalranex.init.ModMenuTypes;
import com.dalranex.init.ModRecipeTypes;
import com.dalranex.integration.jei.AncientCookingRecipeTypes;
import com.google.gson.JsonParser;
import java.util.List;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.library.JeiRuntime;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;

class JeiTest extends ModTest {
    /**
     * A single shared runtime that holds the plugin's categories, recipe lists, catalysts, click
     * areas and transfer handlers.
     */
    static final JeiRuntime JEI = JeiRuntime.INSTANCE;

    @SuppressWarnings("unchecked")
    IRecipeCategory<AncientSandstonePotRecipe> category() {
        // The unchecked cast only holds while the first category is the ancient cooking one, which
        // the first test asserts.
        return (IRecipeCategory<AncientSandstonePotRecipe>) JEI.categories.get(0);
    }

    AncientSandstonePotRecipe recipe(String name) {
        // orElseThrow makes the test fail at once if no recipe with this id is loaded.
        return (AncientSandstonePotRecipe) RecipeManager.HOST.m_44043_(new ResourceLocation("dalranex", name)).orElseThrow();
    }

    AncientSandstonePotRecipe recipe(int ingredients, int cookTime, float experience) {
        // Writes `ingredients` copies of ancient_powder: ingredients − 1 entries with a trailing
        // comma, then one closing entry. For example, 2 gives two entries. A count of 0 makes
        // String.repeat throw IllegalArgumentException.
        return new AncientSandstonePotRecipe.Serializer().m_6729_(new ResourceLocation("dalranex", "t"), JsonParser.parseString(
            "{\"ingredients\":[" + "{\"item\":\"dalranex:ancient_powder\"},".repeat(ingredients - 1) + "{\"item\":\"dalranex:ancient_powder\"}],"
                + "\"result\":{\"item\":\"dalranex:ancient_pie_crust\"},\"cookingtime\":" + cookTime + ",\"experience\":" + experience + "}").getAsJsonObject());
    }

    List<GuiGraphics.Draw> draw(AncientSandstonePotRecipe recipe, double mouseX, double mouseY) {
        // The GuiGraphics records every draw in call order. Index 0 is the background, and later
        // entries are the arrow and any tooltip.
        GuiGraphics graphics = new GuiGraphics();
        // null is passed for the slots view argument, and the mouse position decides which
        // tooltip, if any, is drawn.
        category().draw(recipe, null, graphics, mouseX, mouseY);
        return graphics.draws;
    }

    @Test
    void thePluginRegistersTheAncientCookingCategory() {
        assertEquals(1, JEI.categories.size());
        assertEquals(AncientCookingRecipeTypes.ANCIENT_COOKING, category().getRecipeType());
        assertEquals("jei.dalranex.ancient_cooking", category().getTitle().getKey());
        assertEquals(ModItems.ANCIENT_SANDSTONE_POT.get(), ((JeiRuntime.Drawable) category().getIcon()).item().m_41720_());
        assertEquals(List.of(116, 56), List.of(category().getWidth(), category().getHeight()));
        // The first recorded draw must be the full 116×56 JEI texture at 0,0.
        GuiGraphics.Draw background = draw(recipe("ancient_pie_crust"), 0, 0).get(0);
        assertEquals(List.of("dalranex:textures/gui/ancient_sandstone_pot_jei.png", 0, 0, 116, 56),
            List.of(background.what().toString(), background.x(), background.y(), background.width(), background.height()));
        // JEI's list for the type must equal the level's recipes of the mod's ancient cooking
        // type.
        assertEquals(level.m_7465_().m_44013_(ModRecipeTypes.ANCIENT_COOKING.get()), JEI.recipes.get(AncientCookingRecipeTypes.ANCIENT_COOKING));
        assertEquals(ModItems.ANCIENT_SANDSTONE_POT.get(), JEI.catalysts.get(AncientCookingRecipeTypes.ANCIENT_COOKING).get(0).m_41720_());
        // Exactly one click area is expected: a 24×17 region at 89,25 on the pot screen that opens
        // the ancient cooking type.
        assertEquals(List.of(new JeiRuntime.ClickArea(AncientSandstonePotScreen.class, 89, 25, 24, 17, List.of(AncientCookingRecipeTypes.ANCIENT_COOKING))),
            JEI.clickAreas);
        assertEquals(List.of(new JeiRuntime.TransferHandler(AncientSandstonePotMenu.class, ModMenuTypes.ANCIENT_SANDSTONE_POT.get(),
            AncientCookingRecipeTypes.ANCIENT_COOKING, 0, 6, 9, 36)), JEI.transferHandlers);
    }

    @Test
    void theLayoutPlacesInputsResultAndContainer() {
        // served_on_toast has two inputs, a result at 95,10, a catalyst of toast slice at 63,39
        // and a second output slot at 95,39.
        String[] expected = { "INPUT 1,1 water_bucket", "INPUT 19,1 ancient_croissant", "OUTPUT 95,10 kiss_of_pitcher_pod",
            "CATALYST 63,39 ancient_toast_slice", "OUTPUT 95,39 kiss_of_pitcher_pod" };
        assertEquals(List.of(expected), layout(recipe("served_on_toast")));
        // Five inputs fill rows of three at 18-pixel steps (x 1, 19, 37, then 1 and 19 on y 19).
        // Cutting at the last space drops the item path.
        assertEquals(List.of("INPUT 1,1", "INPUT 19,1", "INPUT 37,1", "INPUT 1,19", "INPUT 19,19", "OUTPUT 95,10", "OUTPUT 95,39"),
            layout(recipe(5, 200, 0)).stream().map(s -> s.substring(0, s.lastIndexOf(' '))).toList());
    }

    List<String> layout(AncientSandstonePotRecipe recipe) {
        JeiRuntime.Layout layout = new JeiRuntime.Layout();
        category().setRecipe(layout, recipe, IFocusGroup.EMPTY);
        // Each slot becomes role, coordinates and the path of its first stack's item; a slot with
        // no stacks would make get(0) throw.
        return layout.slots.stream().map(s -> s.role() + " " + s.x() + "," + s.y() + " "
            + ForgeRegistries.ITEMS.getKey(s.stacks().get(0).m_41720_()).getPath()).toList();
    }

    @Test
    void drawingShowsTheArrowAndTheCookingTooltip() {
        for (AncientSandstonePotRecipe recipe : List.of(recipe("served_on_toast"), recipe(1, 0, 0))) {
            // A cook time of 0 falls back to a 200-tick cycle.
            int cycle = recipe.getCookTime() > 0 ? recipe.getCookTime() : 200;
            List<GuiGraphics.Draw> draws;
            long before, after;
            // The draw is repeated until the 50 ms step read before and after it is the same, so
            // the expected width is worked out for that same step.
            do {
                before = System.currentTimeMillis() / 50;
                draws = draw(recipe, 0, 0);
                after = System.currentTimeMillis() / 50;
            } while (before != after);
            // width = 24 × (step mod cycle) / cycle, truncated. For example, cycle 200 at step
            // remainder 100 gives 12.
            int width = (int) (24 * (before % cycle) / (float) cycle);
            // A width of 0 leaves only the background draw; otherwise the second draw is the arrow
            // at 60,9, 17 high.
            assertEquals(width > 0 ? 2 : 1, draws.size());
            if (width > 0) assertEquals(List.of(60, 9, width, 17), List.of(draws.get(1).x(), draws.get(1).y(), draws.get(1).width(), draws.get(1).height()));
        }

        assertEquals(List.of("Cook time: 1 s", "Experience: 2.0"), tooltip(recipe("served_on_toast"), 61, 2));
        // A cook time of 200 shows as "10 s", and a zero experience line is left out.
        assertEquals(List.of("Cook time: 10 s"), tooltip(recipe(2, 200, 0), 82, 29));
        assertEquals(List.of("Experience: 0.5"), tooltip(recipe(2, 0, 0.5f), 70, 10));
        // With both values 0 nothing is drawn as a tooltip. The two points checked below are
        // outside the tooltip regions.
        assertTrue(tooltip(recipe(2, 0, 0), 70, 10).isEmpty());
        assertTrue(tooltip(recipe("served_on_toast"), 83, 10).isEmpty() && tooltip(recipe("served_on_toast"), 70, 30).isEmpty());
    }

    @SuppressWarnings("unchecked")
    List<String> tooltip(AncientSandstonePotRecipe recipe, double mouseX, double mouseY) {
        // Keeps only draws of kind "tooltip", flattens their component lists and returns the plain
        // strings.
        return draw(recipe, mouseX, mouseY).stream().filter(d -> d.kind().equals("tooltip"))
            .flatMap(d -> ((List<Component>) d.what()).stream()).map(Component::getString).toList();
    }
}
