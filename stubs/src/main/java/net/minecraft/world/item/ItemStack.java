// Stand-in for Minecraft's ItemStack (not the real class): item, count, tag and damage, with the host's rules.
package net.minecraft.world.item;

import com.google.common.collect.Multimap;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    /** EMPTY */
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    @Nullable private final Item item;
    private int count;
    @Nullable private CompoundTag tag;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.m_5456_();
        this.count = count;
    }

    /** isEmpty */
    public boolean m_41619_() { return this == f_41583_ || item == null || item == Items.AIR || count <= 0; }
    /** getCount */
    public int m_41613_() { return m_41619_() ? 0 : count; }
    /** setCount */
    public void m_41764_(int value) { count = value; }
    /** grow */
    public void m_41769_(int amount) { count += amount; }
    /** shrink */
    public void m_41774_(int amount) { count -= amount; }
    /** getItem */
    public Item m_41720_() { return m_41619_() ? Items.AIR : item; }
    /** is(Item) */
    public boolean m_150930_(Item other) { return m_41720_() == other; }
    /** is(TagKey) */
    public boolean m_204117_(TagKey<Item> key) {
        return key.registry().equals(Registries.ITEM) && key.contains(ForgeRegistries.ITEMS.getKey(m_41720_()));
    }
    /** getMaxStackSize */
    public int m_41741_() { return m_41720_().getMaxStackSize(); }

    /** copy */
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    /** split */
    public ItemStack m_41620_(int amount) {
        int taken = Math.min(amount, m_41613_());
        ItemStack part = m_41777_();
        part.m_41764_(taken);
        m_41774_(taken);
        return taken == 0 ? f_41583_ : part;
    }

    /** getTag */
    @Nullable public CompoundTag m_41783_() { return tag; }
    /** hasTag */
    public boolean m_41782_() { return tag != null && !tag.m_128456_(); }
    /** getOrCreateTag */
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    /** addTagElement */
    public void m_41700_(String key, Tag value) { m_41784_().m_128365_(key, value); }

    /** setHoverName */
    public ItemStack m_41714_(@Nullable Component name) {
        CompoundTag display = m_41784_().m_128469_("display");
        // Writes the Name even when name is null; Minecraft's setHoverName removes the Name entry
        // instead.
        display.m_128359_("Name", Component.Serializer.m_130703_(name));
        m_41784_().m_128365_("display", display);
        return this;
    }
    /** hasCustomHoverName */
    public boolean m_41788_() { return tag != null && tag.m_128469_("display").m_128441_("Name"); }
    /** getHoverName */
    public Component m_41786_() {
        // No try or null check guards the parse here; Minecraft drops a name that fails and falls
        // back to the item's name.
        return m_41788_() ? Component.Serializer.m_130701_(tag.m_128469_("display").m_128461_("Name"))
            : Component.m_237115_(m_41720_().getDescriptionId());
    }

    public int getDamageValue() { return tag == null ? 0 : tag.m_128451_("Damage"); }
    public int getMaxDamage() { return m_41720_().getMaxDamage(); }

    /** hurtAndBreak: damage for a damageable item, never for a creative player; at its limit it breaks */
    public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (entity.m_9236_().m_5776_() || getMaxDamage() <= 0 || (entity instanceof Player p && p.m_150110_().f_35937_)) return;
        // Every point counts; Minecraft's hurt lets Unbreaking cancel points, and an Unbreakable
        // tag stops all damage.
        int damage = getDamageValue() + amount;
        m_41784_().m_128405_("Damage", damage);
        if (damage >= getMaxDamage()) {
            onBroken.accept(entity);
            m_41774_(1);
            tag.m_128405_("Damage", 0);
        }
    }

    /** onCraftedBy */
    public void m_41678_(Level level, Player player, int amount) { m_41720_().onCraftedBy(this, level, player); }

    public ItemStack getCraftingRemainingItem() { return m_41720_().getCraftingRemainingItem(this); }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot) {
        return m_41720_().getAttributeModifiers(slot, this);
    }

    public List<Component> getTooltipLines(@Nullable Level level) {
        List<Component> lines = new ArrayList<>();
        lines.add(m_41786_());
        m_41720_().m_7373_(this, level, lines, TooltipFlag.NORMAL);
        return lines;
    }

    /** isSameItemSameTags */
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        // An empty tag counts as none here; Minecraft compares the raw tags, so an empty tag and
        // none differ.
        return a.m_41720_() == b.m_41720_() && Objects.equals(a.m_41782_() ? a.tag : null, b.m_41782_() ? b.tag : null);
    }

    /** save */
    public CompoundTag m_41739_(CompoundTag out) {
        out.m_128359_("id", String.valueOf(ForgeRegistries.ITEMS.getKey(m_41720_())));
        // Count is an int here, read back as one below; Minecraft writes and reads it as a byte.
        out.m_128405_("Count", m_41613_());
        if (tag != null) out.m_128365_("tag", tag.copy());
        return out;
    }

    /** of */
    public static ItemStack m_41712_(CompoundTag in) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
        if (item == null || item == Items.AIR) return f_41583_;
        ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
        if (in.m_128441_("tag")) stack.tag = in.m_128469_("tag").copy();
        return stack;
    }

    @Override public String toString() { return m_41613_() + " " + m_41720_(); }
}
