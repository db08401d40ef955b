// Stand-in for Minecraft's StringRepresentable (not the real class): only what this mod uses.
package net.minecraft.util;

public interface StringRepresentable {
    /** getSerializedName */
    String m_7912_();
}
