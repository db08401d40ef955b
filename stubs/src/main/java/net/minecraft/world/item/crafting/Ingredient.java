// Stand-in for Minecraft's Ingredient (not the real class): items or an item tag, read from JSON or the network.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    /** EMPTY */
    public static final Ingredient f_43901_ = new Ingredient(List.of(), List.of());

    private final List<Item> items;
    private final List<TagKey<Item>> tags;

    private Ingredient(List<Item> items, List<TagKey<Item>> tags) {
        this.items = items;
        this.tags = tags;
    }

    /** of(): nothing */
    public static Ingredient m_151265_() { return f_43901_; }

    public static Ingredient of(Item... items) { return new Ingredient(List.of(items), List.of()); }

    @Override public boolean test(ItemStack stack) {
        // An empty ingredient rejects an empty stack here; Minecraft's accepts only empty stacks.
        if (stack == null || stack.m_41619_()) return false;
        return items.contains(stack.m_41720_()) || tags.stream().anyMatch(stack::m_204117_);
    }

    /** getItems: every item it accepts, as stacks */
    public ItemStack[] m_43908_() {
        List<ItemStack> stacks = new ArrayList<>();
        items.forEach(item -> stacks.add(new ItemStack(item)));
        for (TagKey<Item> tag : tags) {
            for (Item item : ForgeRegistries.ITEMS.getValues()) if (tag.contains(ForgeRegistries.ITEMS.getKey(item))) stacks.add(new ItemStack(item));
        }
        return stacks.toArray(ItemStack[]::new);
    }

    /** isEmpty */
    public boolean m_43947_() { return items.isEmpty() && tags.isEmpty(); }

    /** fromJson: {"item": id}, {"tag": id} or an array of those */
    public static Ingredient m_43917_(JsonElement json) {
        List<Item> items = new ArrayList<>();
        List<TagKey<Item>> tags = new ArrayList<>();
        for (JsonElement element : json.isJsonArray() ? json.getAsJsonArray().asList() : List.of(json)) {
            JsonObject value = element.getAsJsonObject();
            // An entry with both item and tag is read as an item, and air is accepted; Minecraft
            // rejects both.
            if (value.has("item")) {
                ResourceLocation id = new ResourceLocation(value.get("item").getAsString());
                Item item = ForgeRegistries.ITEMS.getValue(id);
                if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
                items.add(item);
            } else if (value.has("tag")) {
                tags.add(ItemTags.create(new ResourceLocation(value.get("tag").getAsString())));
            } else {
                throw new JsonSyntaxException("An ingredient entry needs either a tag or an item");
            }
        }
        return new Ingredient(items, tags);
    }

    /** toNetwork: the accepted items */
    public void m_43923_(FriendlyByteBuf buffer) {
        ItemStack[] stacks = m_43908_();
        buffer.m_130130_(stacks.length);
        for (ItemStack stack : stacks) buffer.m_130055_(stack);
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buffer) {
        List<Item> items = new ArrayList<>();
        for (int i = buffer.m_130242_(); i > 0; i--) items.add(buffer.m_130267_().m_41720_());
        return new Ingredient(items, List.of());
    }
}
