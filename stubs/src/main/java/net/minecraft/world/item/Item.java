// Stand-in for Minecraft's Item (not the real class), with Forge's item hooks: only what this mod and the host use.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    /** BASE_ATTACK_DAMAGE_UUID */
    protected static final UUID f_41374_ = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    /** BASE_ATTACK_SPEED_UUID */
    protected static final UUID f_41375_ = UUID.fromString("FA233E1C-4180-4865-B01B-BCCE9785ACA3");

    private final int maxStackSize, maxDamage;
    @Nullable private final FoodProperties food;
    @Nullable private final Item craftingRemainingItem;

    public Item(Properties properties) {
        maxStackSize = properties.maxStackSize;
        maxDamage = properties.maxDamage;
        food = properties.food;
        craftingRemainingItem = properties.craftingRemainingItem;
    }

    /** use: food starts eating when the player can eat */
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (food == null) return InteractionResultHolder.m_19098_(stack);
        if (!player.canEat(food.canAlwaysEat())) return InteractionResultHolder.m_19100_(stack);
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    /** finishUsingItem: food is eaten, one of the stack used unless creative */
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (food == null) return stack;
        if (entity instanceof Player player) {
            // Only nutrition and saturation are given; Minecraft's eating also applies the food's
            // effects, plays the eating sound and awards the use stat.
            player.m_36324_().m_38707_(food.getNutrition(), food.getSaturationModifier());
            if (player.m_150110_().f_35937_) return stack;
        }
        stack.m_41774_(1);
        return stack;
    }

    /** onUseTick */
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) {}
    /** releaseUsing */
    public void m_5551_(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {}
    /** getUseDuration */
    public int m_8105_(ItemStack stack) { return food == null ? 0 : 32; }
    /** getUseAnimation */
    public UseAnim m_6164_(ItemStack stack) { return food == null ? UseAnim.NONE : UseAnim.EAT; }
    /** appendHoverText */
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {}
    /** hurtEnemy */
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) { return false; }
    /** useOn */
    public InteractionResult m_6225_(UseOnContext context) { return InteractionResult.PASS; }
    /** getDefaultAttributeModifiers */
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) { return ImmutableMultimap.of(); }
    /** asItem */
    @Override public Item m_5456_() { return this; }

    /** Forge: the modifiers for a slot and stack; by default the vanilla ones. */
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) { return m_7167_(slot); }

    /** Forge: the area a sweep attack reaches. */
    public AABB getSweepHitBox(ItemStack stack, Player player, Entity target) { return target.m_20191_().m_82400_(1.0); }

    /** Forge: what stays behind when the stack is used in crafting. */
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        return craftingRemainingItem == null ? ItemStack.f_41583_ : new ItemStack(craftingRemainingItem);
    }

    public void onCraftedBy(ItemStack stack, Level level, Player player) {}
    public int getMaxStackSize() { return maxStackSize; }
    public int getMaxDamage() { return maxDamage; }

    public String getDescriptionId() {
        var id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    /**
     * Gives namespace and path; Minecraft's Item.toString gives only the path.
     */
    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64, maxDamage;
        FoodProperties food;
        Item craftingRemainingItem;

        /** stacksTo */
        public Properties m_41487_(int size) { maxStackSize = size; return this; }
        /** food */
        public Properties m_41489_(FoodProperties properties) { food = properties; return this; }
        /** rarity: it only colours the name, which is not drawn */
        public Properties m_41497_(Rarity value) { return this; }

        public Properties durability(int damage) { maxDamage = damage; maxStackSize = 1; return this; }
        public Properties craftRemainder(Item item) { craftingRemainingItem = item; return this; }
    }
}
