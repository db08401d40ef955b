// Stand-in for Minecraft's CreativeModeTab (not the real class): only what this mod and the host use.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
        this.title = title;
        this.icon = icon;
        this.generator = generator;
    }

    public static Builder builder() { return new Builder(); }

    public Component getTitle() { return title; }
    public ItemStack getIconItem() { return icon.get(); }

    /** The tab's items in the order its generator gives them. */
    public List<ItemStack> getDisplayItems() {
        // Built anew on each call; Minecraft returns what its last buildContents collected, empty
        // before then.
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    /**
     * Empty here; Minecraft's parameters carry enabled features, operator permission and registry
     * lookups.
     */
    public static class ItemDisplayParameters {}

    public interface Output {
        /** accept */
        void m_246326_(ItemLike item);
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (p, o) -> {};

        /** title */
        public Builder m_257941_(Component value) { title = value; return this; }
        /** icon */
        public Builder m_257737_(Supplier<ItemStack> value) { icon = value; return this; }
        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator value) { generator = value; return this; }
        /** build */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(title, icon, generator); }
    }
}
