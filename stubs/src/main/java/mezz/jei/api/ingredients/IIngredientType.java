// Stand-in for JEI's IIngredientType (not the real class): only what this mod uses.
package mezz.jei.api.ingredients;

public interface IIngredientType<T> {
}
