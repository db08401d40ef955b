// Stand-in for JEI's RecipeIngredientRole (not the real class): only what this mod uses.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole { INPUT, OUTPUT, CATALYST, RENDER_ONLY }
