// Stand-in for Minecraft's Font (not the real class): text is not drawn, only recorded.
package net.minecraft.client.gui;

public class Font {
}
