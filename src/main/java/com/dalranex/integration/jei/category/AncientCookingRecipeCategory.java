/*
 * Lays out and draws one ancient cooking recipe in JEI. setRecipe places up to six ingredients in
 * a two by three grid, then adds the result slots and an optional container slot. draw paints the
 * background and an arrow that fills in step with the recipe's cook time, and shows a tooltip with
 * cook time and experience. The 116 by 56 size returned by getWidth and getHeight matches the
 * background region cut in the constructor.
 */
package com.dalranex.integration.jei.category;

import com.dalranex.crafting.AncientSandstonePotRecipe;
import com.dalranex.init.ModBlocks;
import com.dalranex.integration.jei.AncientCookingRecipeTypes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class AncientCookingRecipeCategory implements IRecipeCategory<AncientSandstonePotRecipe> {

    /**
     * Sprite size and its drawing position, both in category pixels.
     */
    private static final ResourceLocation ARROW_TEXTURE = new ResourceLocation("dalranex", "textures/gui/remaining_time.png");
    private static final int ARROW_W = 24;
    private static final int ARROW_H = 17;
    private static final int ARROW_X = 60;
    private static final int ARROW_Y = 9;

    private final Component title;
    private final IDrawable background;
    private final IDrawable icon;

    public AncientCookingRecipeCategory(IGuiHelper helper) {
        title = Component.m_237115_("jei.dalranex.ancient_cooking");
        ResourceLocation bg = new ResourceLocation("dalranex", "textures/gui/ancient_sandstone_pot_jei.png");
        // Cuts the top-left 116 by 56 region of the texture; keep it in step with getWidth and
        // getHeight.
        background = helper.createDrawable(bg, 0, 0, 116, 56);
        icon = helper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(ModBlocks.ANCIENT_SANDSTONE_POT.get()));
    }

    @Override
    public RecipeType<AncientSandstonePotRecipe> getRecipeType() {
        return AncientCookingRecipeTypes.ANCIENT_COOKING;
    }

    @Override
    public Component getTitle() {
        return title;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public int getWidth() {
        return 116;
    }

    @Override
    public int getHeight() {
        return 56;
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, AncientSandstonePotRecipe recipe, IFocusGroup focusGroup) {
        NonNullList<Ingredient> ingredients = recipe.m_7527_();
        ItemStack result = recipe.m_8043_(null);
        ItemStack container = recipe.getOutputContainer();

        // Slots sit 18 pixels apart starting at (1, 1); for example index 4 is row 1, column 1, at
        // (19, 19). Ingredients past the sixth are not shown, and a recipe with fewer ingredients
        // gets no slot for the missing ones.
        for (int row = 0; row < 2; row++) {
            for (int col = 0; col < 3; col++) {
                int idx = row * 3 + col;
                if (idx < ingredients.size()) {
                    // Each slot gets every stack returned by the Ingredient's m_43908_, so JEI can
                    // cycle through the alternatives.
                    builder.addSlot(RecipeIngredientRole.INPUT, 1 + col * 18, 1 + row * 18)
                            .addItemStacks(Arrays.asList(ingredients.get(idx).m_43908_()));
                }
            }
        }

        builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 10).addItemStack(result);
        // The container slot is added only when m_41619_ is false for the output container stack.
        if (!container.m_41619_()) {
            builder.addSlot(RecipeIngredientRole.CATALYST, 63, 39).addItemStack(container);
        }
        builder.addSlot(RecipeIngredientRole.OUTPUT, 95, 39).addItemStack(result);
    }

    @Override
    public void draw(AncientSandstonePotRecipe recipe, IRecipeSlotsView slots, GuiGraphics gui, double mouseX, double mouseY) {
        background.draw(gui, 0, 0);

        int cookTime = recipe.getCookTime();
        // A cook time of zero or less falls back to a 200-tick cycle, which also keeps the modulo
        // and the division below from using zero.
        int cycleTicks = cookTime > 0 ? cookTime : 200;
        // Wall-clock time is counted in 50 ms steps, one per game tick, and wrapped to the cycle,
        // so the animation needs no stored state per recipe.
        long tick = (System.currentTimeMillis() / 50L) % cycleTicks;
        // The width grows linearly up to ARROW_W; with cycleTicks 200 and tick 100 it is 24 * 100
        // / 200 = 12 pixels. At tick 0 the width is 0 and nothing is drawn.
        int width = (int) ((float) (ARROW_W * tick) / cycleTicks);
        if (width > 0) {
            gui.m_280163_(ARROW_TEXTURE, ARROW_X, ARROW_Y, 0f, 0f, width, ARROW_H, ARROW_W, ARROW_H);
        }

        // The tooltip appears only over this 22 by 28 area near the arrow; each entry is left out
        // when its value is not positive, and an empty list draws nothing.
        if (isCursorInsideBounds(61, 2, 22, 28, mouseX, mouseY)) {
            List<Component> tooltip = new ArrayList<>();

            if (cookTime > 0) {
                // Integer division truncates, so 90 ticks show as 4 seconds and anything under 20
                // ticks shows as 0.
                int seconds = cookTime / 20;
                tooltip.add(Component.m_237110_("jei.dalranex.ancient_cooking.cook_time", seconds));
            }

            float experience = recipe.getExperience();
            if (experience > 0.0F) {
                tooltip.add(Component.m_237110_("jei.dalranex.ancient_cooking.experience", experience));
            }

            if (!tooltip.isEmpty()) {
                gui.m_280677_(Minecraft.m_91087_().f_91062_, tooltip, Optional.empty(), (int) mouseX, (int) mouseY);
            }
        }
    }

    /**
     * The left and top edges count as inside; the right and bottom edges do not.
     */
    private static boolean isCursorInsideBounds(int x, int y, int width, int height, double mouseX, double mouseY) {
        return mouseX >= x && mouseX < (x + width) && mouseY >= y && mouseY < (y + height);
    }
}
