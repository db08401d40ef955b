// Stand-in for Minecraft's BlockTags (not the real class): only what this mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    public static TagKey<Block> create(ResourceLocation id) { return TagKey.m_203882_(Registries.BLOCK, id); }
}
