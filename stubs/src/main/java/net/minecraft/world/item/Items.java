// Stand-in for Minecraft's Items (not the real class): the vanilla items this mod names. Three of them the mod
// uses only as plain items; the stand-in does not model which vanilla item they are and registers them under
// their field name.
package net.minecraft.world.item;

import net.minecraft.core.MappedRegistry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    /** BUCKET */
    public static final Item f_42446_ = register("bucket", new Item(new Item.Properties().m_41487_(16)));
    /** WATER_BUCKET */
    public static final Item f_42447_ = register("water_bucket", new Item(new Item.Properties().craftRemainder(f_42446_).m_41487_(1)));
    /** FLINT_AND_STEEL */
    public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().durability(64)));
    /** FIRE_CHARGE */
    public static final Item f_42613_ = register("fire_charge", new Item(new Item.Properties()));
    public static final Item f_41952_ = register("f_41952_", new Item(new Item.Properties()));
    public static final Item f_41953_ = register("f_41953_", new Item(new Item.Properties()));
    public static final Item f_276594_ = register("f_276594_", new Item(new Item.Properties()));

    private static Item register(String name, Item item) {
        return ((MappedRegistry<Item>) ForgeRegistries.ITEMS).register(new ResourceLocation("minecraft", name), item);
    }
}
