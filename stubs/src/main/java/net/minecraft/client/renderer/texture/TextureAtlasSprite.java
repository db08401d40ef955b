// Stand-in for Minecraft's TextureAtlasSprite (not the real class): a sprite by name.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public record TextureAtlasSprite(ResourceLocation name) {
}
