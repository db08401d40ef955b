// Stand-in for Minecraft's Blocks (not the real class): only air, which an empty position holds.
package net.minecraft.world.level.block;

import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = ((MappedRegistry<Block>) ForgeRegistries.BLOCKS)
        .register(new ResourceLocation("minecraft", "air"), new Block(BlockBehaviour.Properties.m_284310_()));
}
