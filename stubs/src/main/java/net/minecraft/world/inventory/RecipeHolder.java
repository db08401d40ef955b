// Stand-in for Minecraft's RecipeHolder (not the real class): only what this mod uses.
package net.minecraft.world.inventory;

import java.util.List;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

public interface RecipeHolder {
    /** setRecipeUsed */
    void m_6029_(@Nullable Recipe<?> recipe);
    /** getRecipeUsed */
    @Nullable Recipe<?> m_7928_();

    /** awardUsedRecipes */
    default void m_58395_(Player player, List<ItemStack> items) {
        Recipe<?> recipe = m_7928_();
        if (recipe != null) {
            player.m_7281_(Set.of(recipe));
            m_6029_(null);
        }
    }
}
