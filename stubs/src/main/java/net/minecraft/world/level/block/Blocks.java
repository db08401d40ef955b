// Stand-in for Minecraft's Blocks (not the real class): air, which an empty position holds, and the campfire that
// the vanilla campfires tag names, lit by default.
package net.minecraft.world.level.block;

import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block AIR = register("air", new Block(BlockBehaviour.Properties.m_284310_()));
    /**
     * Only lit here; Minecraft's campfire has more properties and its own class.
     */
    public static final Block CAMPFIRE = register("campfire", new Block(BlockBehaviour.Properties.m_284310_()) {
        { m_49959_(m_49966_().m_61124_(BlockStateProperties.f_61443_, true)); }

        @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(BlockStateProperties.f_61443_); }
    });

    private static Block register(String name, Block block) {
        return ((MappedRegistry<Block>) ForgeRegistries.BLOCKS).register(new ResourceLocation("minecraft", name), block);
    }
}
