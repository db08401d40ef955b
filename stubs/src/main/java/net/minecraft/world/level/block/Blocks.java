// Stand-in for Minecraft's Blocks (not the real class): air, which an empty position holds, and the campfire that
// the vanilla campfires tag names.
package net.minecraft.world.level.block;

import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = register("air");
    public static final Block CAMPFIRE = register("campfire");

    private static Block register(String name) {
        return ((MappedRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation("minecraft", name), new Block(BlockBehaviour.Properties.m_284310_()));
    }
}
