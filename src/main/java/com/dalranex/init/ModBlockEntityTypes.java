/*
 * Registers the block entity type for the ancient sandstone pot under the dalranex namespace
 * through a Forge deferred register.
 */
package com.dalranex.init;

import com.dalranex.block.entity.AncientSandstonePotBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntityTypes {

  public static final DeferredRegister<BlockEntityType<?>> TILES =
      DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "dalranex");

  /**
   * The supplier runs only at registration, so the pot block must already be registered by then.
   * The type accepts only that block and is built with a null data-fixer type.
   */
  public static final RegistryObject<BlockEntityType<AncientSandstonePotBlockEntity>>
      ANCIENT_SANDSTONE_POT =
          TILES.register(
              "ancient_sandstone_pot",
              () -> BlockEntityType.Builder.m_155273_(
                      AncientSandstonePotBlockEntity::new,
                      ModBlocks.ANCIENT_SANDSTONE_POT.get())
                      .m_58966_(null));
}
