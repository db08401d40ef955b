// Stand-in for JEI's IRecipeSlotsView (not the real class): only what this mod uses.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotsView {
}
