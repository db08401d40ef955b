// Stand-in for Forge's ForgeRegistries (not the real class): the registries this mod fills.
package net.minecraftforge.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public class ForgeRegistries {
    // Created in the host's registry order: blocks before items, block entity types and menus after
    // blocks, creative tabs last.
    public static final IForgeRegistry<Block> BLOCKS = new MappedRegistry<>(Registries.BLOCK);
    public static final IForgeRegistry<Item> ITEMS = new MappedRegistry<>(Registries.ITEM);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new MappedRegistry<>(Registries.MOB_EFFECT);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new MappedRegistry<>(Registries.PARTICLE_TYPE);
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE);
    public static final IForgeRegistry<MenuType<?>> MENU_TYPES = new MappedRegistry<>(Registries.MENU);
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = new MappedRegistry<>(Registries.RECIPE_TYPE);
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = new MappedRegistry<>(Registries.RECIPE_SERIALIZER);
    public static final MappedRegistry<DamageType> DAMAGE_TYPES = new MappedRegistry<>(Registries.f_268580_);
    public static final MappedRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new MappedRegistry<>(Registries.f_279569_);
}
