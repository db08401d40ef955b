// Stand-in for Minecraft's client (not the real class): the integrated client's level, font, particles and screen.
package net.minecraft.client;

import javax.annotation.Nullable;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** level */
    public ClientLevel f_91073_ = new ClientLevel();
    /** font */
    public final Font f_91062_ = new Font();
    public final ParticleEngine particleEngine = new ParticleEngine();
    @Nullable public Screen screen;
    /**
     * The GUI size is fixed here; Minecraft takes it from the scaled window.
     */
    public int width = 427, height = 240;

    /** getInstance */
    public static Minecraft m_91087_() { return INSTANCE; }

    public void setScreen(@Nullable Screen screen) {
        this.screen = screen;
        if (screen != null) screen.init(this, width, height);
    }
}
