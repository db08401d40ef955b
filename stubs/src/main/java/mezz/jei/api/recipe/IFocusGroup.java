// Stand-in for JEI's IFocusGroup (not the real class): only what this mod uses.
package mezz.jei.api.recipe;

public interface IFocusGroup {
    IFocusGroup EMPTY = new IFocusGroup() {};
}
