// Stand-in for Minecraft's TextureSheetParticle (not the real class): a particle drawn with a sprite.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
    protected TextureAtlasSprite sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z) { super(level, x, y, z); }

    /** setSpriteFromAge */
    public void m_108339_(SpriteSet sprites) {
        if (isAlive()) sprite = sprites.m_5819_(f_107224_, f_107225_);
    }

    public TextureAtlasSprite sprite() { return sprite; }
}
