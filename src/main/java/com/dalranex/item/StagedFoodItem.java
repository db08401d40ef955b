/*
 * Food item that also works as a light weapon and replaces itself with another item. Finishing the
 * eat on the server, unless the player has f_35937_ set, returns a single stack of nextStage. It
 * falls back to finalReplacement when nextStage yields null, and to an empty stack when both do. A
 * melee hit from such a player spawns dropItem and swaps the held stack the same way, unless
 * disableHurtTransform is set. When both reverse suppliers yield items, using it with
 * reverseIngredient in the other hand spends one ingredient and puts reverseTarget in the used
 * hand instead of eating.
 */
package com.dalranex.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

/**
 * Food item that turns into its next stage (or the final replacement) when eaten,
 * or when used to hit an entity unless hurt transform is disabled. Hitting also drops
 * the drop item. In Creative mode neither eating nor hitting transforms it.
 * Using it while the reverse ingredient is held in the other hand consumes one
 * ingredient and turns it into the reverse target.
 */
public class StagedFoodItem extends Item {
    /**
     * These suppliers are read at each use, never in the constructor, and any of them may yield
     * null.
     */
    private final Supplier<Item> nextStage;
    private final Supplier<Item> finalReplacement;
    private final Supplier<Item> dropItem;
    private final int maxStages;
    /**
     * Both reverse suppliers must yield non-null for the conversion in m_7203_ to run.
     */
    private final Supplier<Item> reverseIngredient;
    private final Supplier<Item> reverseTarget;
    /**
     * When true, m_7579_ defers entirely to the inherited behaviour, so hits neither drop nor
     * transform.
     */
    private final boolean disableHurtTransform;

    public StagedFoodItem(Properties properties, FoodProperties foodProperties,
                          Supplier<Item> nextStage,
                          Supplier<Item> finalReplacement,
                          Supplier<Item> dropItem,
                          int maxStages) {
        // Null-yielding reverse suppliers switch the reverse conversion off, and hurt transform
        // stays on.
        this(properties, foodProperties, nextStage, finalReplacement, dropItem, maxStages, () -> null, () -> null, false);
    }

    public StagedFoodItem(Properties properties, FoodProperties foodProperties,
                          Supplier<Item> nextStage,
                          Supplier<Item> finalReplacement,
                          Supplier<Item> dropItem,
                          int maxStages,
                          boolean disableHurtTransform) {
        // Same as the constructor above, but the caller chooses disableHurtTransform.
        this(properties, foodProperties, nextStage, finalReplacement, dropItem, maxStages, () -> null, () -> null, disableHurtTransform);
    }

    public StagedFoodItem(Properties properties, FoodProperties foodProperties,
                          Supplier<Item> nextStage,
                          Supplier<Item> finalReplacement,
                          Supplier<Item> dropItem,
                          int maxStages,
                          Supplier<Item> reverseIngredient,
                          Supplier<Item> reverseTarget) {
        // Enables the reverse conversion while keeping hurt transform on.
        this(properties, foodProperties, nextStage, finalReplacement, dropItem, maxStages, reverseIngredient, reverseTarget, false);
    }

    @SuppressWarnings("null")
    public StagedFoodItem(Properties properties, FoodProperties foodProperties,
                          Supplier<Item> nextStage,
                          Supplier<Item> finalReplacement,
                          Supplier<Item> dropItem,
                          int maxStages,
                          Supplier<Item> reverseIngredient,
                          Supplier<Item> reverseTarget,
                          boolean disableHurtTransform) {
        // The food settings are merged into the given Properties before super receives them.
        super(properties.m_41489_(foodProperties));
        this.nextStage = nextStage;
        this.finalReplacement = finalReplacement;
        this.dropItem = dropItem;
        this.maxStages = maxStages;
        this.reverseIngredient = reverseIngredient;
        this.reverseTarget = reverseTarget;
        this.disableHurtTransform = disableHurtTransform;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // 24 ticks, the same eat length as PieSliceItem.
        return 24;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // The main hand adds 3.0 to f_22281_ and -2.5 to f_22283_ on top of the inherited set,
        // using the inherited UUID fields f_41374_ and f_41375_. Every other slot gets the
        // inherited set as is.
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            builder.putAll(super.getAttributeModifiers(slot, stack));
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", 3.0, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", -2.5, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(slot, stack);
    }

    @Override
    @SuppressWarnings("null")
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        Item reverseIng = reverseIngredient.get();
        Item reverseTgt = reverseTarget.get();
        if (reverseIng != null && reverseTgt != null) {
            // The ingredient is looked for in the hand not being used, so the food works from
            // either hand.
            InteractionHand otherHand = (hand == InteractionHand.MAIN_HAND) ? InteractionHand.OFF_HAND : InteractionHand.MAIN_HAND;
            ItemStack otherStack = player.m_21120_(otherHand);

            // Both sides take this branch and return m_19092_ with m_5776_, but only the side
            // where m_5776_ is false changes the inventory.
            if (otherStack.m_150930_(reverseIng)) {
                if (!level.m_5776_()) {
                    // The ingredient stack shrinks by one, and the used hand is set to a new
                    // single-item stack of the target.
                    otherStack.m_41774_(1);
                    player.m_21008_(hand, new ItemStack(reverseTgt));
                    // Pitch is the difference of two random draws times 0.2, plus 1.0; draws of
                    // 0.7 and 0.2 give 0.5 × 0.2 + 1.0 = 1.1.
                    level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12019_,
                            SoundSource.PLAYERS, 0.2f,
                            (player.m_217043_().m_188501_() - player.m_217043_().m_188501_()) * 0.2f + 1.0f);
                }
                return InteractionResultHolder.m_19092_(player.m_21120_(hand), level.m_5776_());
            }
        }

        // Without both reverse items, or without the ingredient in the other hand, the inherited
        // use runs.
        return super.m_7203_(level, player, hand);
    }

    @Override
    @SuppressWarnings("null")
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // Non-players count as not creative here, so they transform too.
        boolean isCreative = entity instanceof Player player && player.m_150110_().f_35937_;

        if (!level.m_5776_() && !isCreative) {
            // The inherited eat still runs for its effects, but its returned stack is discarded in
            // favour of the next stage.
            super.m_5922_(stack, level, entity);

            // finalReplacement is used only when nextStage yields null. If both are null, the eat
            // leaves an empty stack.
            Item nextItem = nextStage.get();
            if (nextItem == null)
                nextItem = finalReplacement.get();

            if (nextItem != null) {
                if (nextItem instanceof AnchorStickItem && entity instanceof Player p) {
                    // The stick's long 30-tick (1.5 s) cooldown is placed on the new AnchorStickItem.
                    p.m_36335_().m_41524_(nextItem, AnchorStickItem.LONG_COOLDOWN_TICKS);
                }
                // In this branch the result is one item, whatever count the eaten stack held.
                return new ItemStack(nextItem);
            }
            return ItemStack.f_41583_;
        }
        // On the side where m_5776_ is true, and for a player with f_35937_ set, the inherited
        // result is returned with no transform.
        return super.m_5922_(stack, level, entity);
    }

    @Override
    @SuppressWarnings("null")
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        if (disableHurtTransform) return super.m_7579_(stack, target, attacker);

        // Only the server side with a player attacker, and only when f_35937_ is not set, drops
        // and transforms. True is returned in every case below.
        if (!attacker.m_9236_().m_5776_() && attacker instanceof Player player) {
            if (!player.m_150110_().f_35937_) {
                // The hand is found by comparing references with the main-hand stack; any other
                // stack is taken to be in the off hand.
                InteractionHand hand = (player.m_21205_() == stack) ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND;

                Item drop = dropItem.get();
                if (drop != null) {
                    // The drop spawns at the player's x and z, half of m_20206_ above the player's
                    // y, with m_32010_(10) and a downward velocity of 0.15.
                    ItemEntity itemEntity = new ItemEntity(player.m_9236_(),
                            player.m_20185_(), player.m_20186_() + (player.m_20206_() * 0.5), player.m_20189_(),
                            new ItemStack(drop));
                    itemEntity.m_32010_(10);
                    itemEntity.m_20334_(0, -0.15, 0);
                    player.m_9236_().m_7967_(itemEntity);
                }

                Item nextItem = nextStage.get();
                if (nextItem == null)
                    nextItem = finalReplacement.get();

                if (nextItem != null) {
                    // The held stack is replaced by a single next-stage item. With no next stage
                    // or final replacement, one item is removed instead.
                    player.m_21008_(hand, new ItemStack(nextItem));
                } else {
                    stack.m_41774_(1);
                }
            }
        }

        return true;
    }
}
