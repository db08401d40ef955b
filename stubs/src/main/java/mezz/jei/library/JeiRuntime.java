// Stand-in for JEI's runtime (not the real thing): loads the @JeiPlugin plugins in JEI's order and keeps what
// they register; also a layout builder and drawables that record what they are given.
package mezz.jei.library;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IGuiHandlerRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.IRecipeTransferRegistration;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

public class JeiRuntime implements IRecipeCategoryRegistration, IRecipeRegistration, IRecipeCatalystRegistration,
        IGuiHandlerRegistration, IRecipeTransferRegistration, IJeiHelpers, IGuiHelper {
    public record ClickArea(Class<?> screenClass, int x, int y, int width, int height, List<RecipeType<?>> types) {}
    public record TransferHandler(Class<?> containerClass, MenuType<?> menuType, RecipeType<?> recipeType,
        int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {}
    public record Drawable(ResourceLocation texture, int u, int v, int width, int height, ItemStack item) implements IDrawable {
        @Override public int getWidth() { return width; }
        @Override public int getHeight() { return height; }
        @Override public void draw(GuiGraphics graphics, int x, int y) {
            if (texture != null) graphics.m_280163_(texture, x, y, u, v, width, height, 256, 256);
            else graphics.renderItem(item, x, y);
        }
    }

    public static final JeiRuntime INSTANCE = new JeiRuntime();

    public final Map<ResourceLocation, IModPlugin> plugins = new LinkedHashMap<>();
    public final List<IRecipeCategory<?>> categories = new ArrayList<>();
    public final Map<RecipeType<?>, List<Object>> recipes = new LinkedHashMap<>();
    public final Map<RecipeType<?>, List<ItemStack>> catalysts = new LinkedHashMap<>();
    public final List<ClickArea> clickAreas = new ArrayList<>();
    public final List<TransferHandler> transferHandlers = new ArrayList<>();

    /** Calls each plugin's registration methods in JEI's order. */
    public void load(List<IModPlugin> loaded) {
        loaded.forEach(p -> plugins.put(p.getPluginUid(), p));
        loaded.forEach(p -> p.registerCategories(this));
        loaded.forEach(p -> p.registerRecipes(this));
        loaded.forEach(p -> p.registerRecipeTransferHandlers(this));
        loaded.forEach(p -> p.registerRecipeCatalysts(this));
        loaded.forEach(p -> p.registerGuiHandlers(this));
    }

    @Override public void addRecipeCategories(IRecipeCategory<?>... added) { categories.addAll(List.of(added)); }
    @Override public IJeiHelpers getJeiHelpers() { return this; }
    @Override public IGuiHelper getGuiHelper() { return this; }

    @Override public <T> void addRecipes(RecipeType<T> type, List<T> added) {
        recipes.computeIfAbsent(type, t -> new ArrayList<>()).addAll(added);
    }

    @Override public void addRecipeCatalyst(ItemStack catalyst, RecipeType<?>... types) {
        for (RecipeType<?> type : types) catalysts.computeIfAbsent(type, t -> new ArrayList<>()).add(catalyst);
    }

    @Override public <T extends AbstractContainerScreen<?>> void addRecipeClickArea(Class<? extends T> screenClass, int x, int y, int width, int height, RecipeType<?>... types) {
        clickAreas.add(new ClickArea(screenClass, x, y, width, height, List.of(types)));
    }

    @Override public <C extends AbstractContainerMenu, R> void addRecipeTransferHandler(Class<? extends C> containerClass, MenuType<C> menuType,
            RecipeType<R> recipeType, int recipeSlotStart, int recipeSlotCount, int inventorySlotStart, int inventorySlotCount) {
        transferHandlers.add(new TransferHandler(containerClass, menuType, recipeType, recipeSlotStart, recipeSlotCount, inventorySlotStart, inventorySlotCount));
    }

    @Override public IDrawable createDrawable(ResourceLocation texture, int u, int v, int width, int height) {
        return new Drawable(texture, u, v, width, height, null);
    }

    @Override public <V> IDrawable createDrawableIngredient(IIngredientType<V> type, V ingredient) {
        // Any ingredient is cast to ItemStack in this stub, so other ingredient types fail here,
        // while JEI draws each registered ingredient type.
        return new Drawable(null, 0, 0, 16, 16, (ItemStack) ingredient);
    }

    /** A layout builder that keeps each slot it is asked for. */
    public static class Layout implements IRecipeLayoutBuilder {
        public record Slot(RecipeIngredientRole role, int x, int y, List<ItemStack> stacks) implements IRecipeSlotBuilder {
            @Override public IRecipeSlotBuilder addItemStacks(List<ItemStack> added) { stacks.addAll(added); return this; }
            @Override public IRecipeSlotBuilder addItemStack(ItemStack stack) { stacks.add(stack); return this; }
        }

        public final List<Slot> slots = new ArrayList<>();

        @Override public IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y) {
            Slot slot = new Slot(role, x, y, new ArrayList<>());
            slots.add(slot);
            return slot;
        }
    }
}
