// Stand-in for JEI's IJeiHelpers (not the real class): only what this mod uses.
package mezz.jei.api.helpers;

public interface IJeiHelpers {
    IGuiHelper getGuiHelper();
}
