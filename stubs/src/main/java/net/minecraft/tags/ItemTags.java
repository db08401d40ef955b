// Stand-in for Minecraft's ItemTags (not the real class): only what this mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    /** minecraft:pickaxes */
    public static final TagKey<Item> f_271360_ = create(new ResourceLocation("minecraft", "pickaxes"));

    public static TagKey<Item> create(ResourceLocation id) { return TagKey.m_203882_(Registries.ITEM, id); }
}
