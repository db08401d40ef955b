// Stand-in for Minecraft's SpriteSet (not the real class): only what this mod and the host use.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
    /** get by age: the sprite for this point of the particle's life */
    TextureAtlasSprite m_5819_(int age, int lifetime);
}
