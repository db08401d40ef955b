/*
 * Tests that the mod's foods feed the player, apply effects and cooldowns, and move between staged
 * items when eaten, reversed with an ingredient or swung at a mob. Before each test the food level
 * is set to 10. Each test then puts stacks in a hand with the inherited hold helpers and runs
 * eat(), which starts a use and ticks the level until the use ends. Assertions read food level,
 * saturation, effects, cooldowns and the held stack after each step, so the order of holding and
 * eating within a test matters.
 */
package com.dalranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalranex.init.ModEffects;
import com.dalranex.init.ModItems;
import com.dalranex.item.ModFoods;
import java.util.List;
import java.util.Map;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class FoodTest extends ModTest {
    /**
     * Food level 10 sits below full, so eating is allowed and each gain shows as a plain sum, e.g.
     * 10 + 3 = 13 after a thorn pie slice.
     */
    @BeforeEach
    void hungry() {
        player.m_36324_().setFoodLevel(10);
    }

    /** Uses the main-hand item and ticks until the use has run its course; the ticks it took. */
    int eat() {
        player.useItem(InteractionHand.MAIN_HAND);
        int ticks = 0;
        // The 100-tick cap keeps the loop from running forever if a use never ends; the tests
        // expect 24 or 32 ticks, so a capped result fails their checks.
        while (player.isUsingItem() && ticks < 100) {
            tick(1);
            ticks++;
        }
        return ticks;
    }

    @Test
    void pieSlicesFeedAndGiveTheirEffects() {
        // Two slices are held so that one is left after eating; the returned stack is kept to
        // check its count and to look up the cooldown on its item.
        ItemStack thorn = hold(InteractionHand.MAIN_HAND, ModItems.ANCIENT_THORN_PIE_SLICE.get(), 2);
        assertEquals(24, eat());
        assertEquals(1, thorn.m_41613_());
        assertEquals(13, player.m_36324_().getFoodLevel());
        // Both effects from the thorn slice read 120 ticks right after the 24-tick use.
        assertEquals(120, player.m_21124_(ModEffects.SPIKED_ARMOR.get()).getDuration());
        assertEquals(120, player.m_21124_(ModEffects.FOSSILIZED.get()).getDuration());
        // The cooldowns object reports 239 ticks left on the thorn slice item.
        assertEquals(239, player.m_36335_().remaining(thorn.m_41720_()));

        // The cloud slice is a different item, so the thorn slice's cooldown does not stop this
        // use.
        hold(ModItems.ANCIENT_CLOUD_PIE_SLICE.get());
        assertEquals(24, eat());
        assertTrue(player.m_21023_(ModEffects.WHIRLWIND.get()));
        // FOSSILIZED reads 120 again after the cloud slice, even though it was first applied 24
        // ticks earlier.
        assertEquals(120, player.m_21124_(ModEffects.FOSSILIZED.get()).getDuration());
        assertFalse(player.m_36335_().m_41519_(ModItems.ANCIENT_CLOUD_PIE_SLICE.get()));

        // The loop maps each id string back to its item by whether it contains "thorn". subList(1,
        // 4) skips the first tooltip line and checks that the next three are keys ".1" to ".3".
        for (String slice : List.of("ancient_thorn_pie_slice", "ancient_cloud_pie_slice")) {
            Item item = slice.contains("thorn") ? ModItems.ANCIENT_THORN_PIE_SLICE.get() : ModItems.ANCIENT_CLOUD_PIE_SLICE.get();
            List<Component> lines = new ItemStack(item).getTooltipLines(level);
            assertEquals(List.of("tooltip.dalranex." + slice + ".1", "tooltip.dalranex." + slice + ".2", "tooltip.dalranex." + slice + ".3"),
                lines.subList(1, 4).stream().map(Component::getKey).toList());
        }
    }

    @Test
    void stagedFoodsTurnIntoTheirNextStage() {
        // The skewer chain has five entries, so four bites run from the whole skewer to
        // ANCHOR_STICK. The puffer chain has four entries and three bites. Both chains end on the
        // same stick item.
        List<RegistryObject<Item>> skewer = List.of(ModItems.SUNKEN_ANCHOR_SKEWER, ModItems.SUNKEN_ANCHOR_SKEWER_THREE_QUARTERS,
            ModItems.SUNKEN_ANCHOR_SKEWER_ONE_HALF, ModItems.SUNKEN_ANCHOR_SKEWER_A_QUARTER, ModItems.ANCHOR_STICK);
        List<RegistryObject<Item>> puffer = List.of(ModItems.BARBED_TOAST_PUFFER_ANCHOR, ModItems.BARBED_TOAST_PUFFER_ANCHOR_ONE_HALF,
            ModItems.BARBED_TOAST_PUFFER_ANCHOR_ONE_THIRD, ModItems.ANCHOR_STICK);
        for (List<RegistryObject<Item>> chain : List.of(skewer, puffer)) {
            hold(chain.get(0).get());
            for (int stage = 1; stage < chain.size(); stage++) {
                // The food level is reset to 0 before each bite, so the level afterwards equals
                // one stage's nutrition: 3 for skewer stages and 2 for puffer stages.
                player.m_36324_().setFoodLevel(0);
                assertEquals(24, eat());
                // After each bite the main hand must hold the next entry of the chain.
                assertTrue(player.m_21205_().m_150930_(chain.get(stage).get()));
                assertEquals(chain == skewer ? 3 : 2, player.m_36324_().getFoodLevel());
            }
            // 29 ticks of cooldown are left on ANCHOR_STICK after the last bite of each chain.
            assertEquals(29, player.m_36335_().remaining(ModItems.ANCHOR_STICK.get()));
        }

        // With the f_35937_ flag set on m_150110_(), eating still feeds the player (10 + 3 = 13)
        // but the one-half skewer stays in the hand instead of advancing.
        player.m_150110_().f_35937_ = true;
        player.m_36324_().setFoodLevel(10);
        hold(ModItems.SUNKEN_ANCHOR_SKEWER_ONE_HALF.get());
        eat();
        assertTrue(player.m_21205_().m_150930_(ModItems.SUNKEN_ANCHOR_SKEWER_ONE_HALF.get()));
        assertEquals(13, player.m_36324_().getFoodLevel());
    }

    @Test
    void aLaterStageGoesBackWithItsReverseIngredient() {
        hold(ModItems.SUNKEN_ANCHOR_SKEWER_THREE_QUARTERS.get());
        // Two of the ingredient are held so the test can see exactly one consumed (2 becomes 1).
        ItemStack ingredient = hold(InteractionHand.OFF_HAND, Items.f_41953_, 2);
        // Using the three-quarters skewer with the ingredient in the other hand turns it back into
        // the whole skewer. The first sound recorded by the level must be f_12019_.
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.m_21205_().m_150930_(ModItems.SUNKEN_ANCHOR_SKEWER.get()));
        assertEquals(1, ingredient.m_41613_());
        assertEquals(SoundEvents.f_12019_, level.sounds.get(0).sound());

        // The reverse also works from the off hand. Here the single main-hand f_276594_ is used
        // up, which leaves the main hand empty.
        hold(InteractionHand.OFF_HAND, ModItems.BARBED_TOAST_PUFFER_ANCHOR_ONE_THIRD.get(), 1);
        hold(InteractionHand.MAIN_HAND, Items.f_276594_, 1);
        player.useItem(InteractionHand.OFF_HAND);
        assertTrue(player.m_21206_().m_150930_(ModItems.BARBED_TOAST_PUFFER_ANCHOR_ONE_HALF.get()));
        assertTrue(player.m_21205_().m_41619_());

        // f_41953_ does not turn back the one-half skewer, so the click falls through to an
        // ordinary eating use, shown by isUsingItem.
        hold(ModItems.SUNKEN_ANCHOR_SKEWER_ONE_HALF.get());
        hold(InteractionHand.OFF_HAND, Items.f_41953_, 1);
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(player.isUsingItem());
    }

    @Test
    void hittingWithAStagedFoodLeavesItAsItIs() {
        // One mob is reused and reset to 20 health after each hit.
        Mob mob = new Mob(level);
        mob.setHealth(20);
        for (RegistryObject<Item> food : List.of(ModItems.SUNKEN_ANCHOR_SKEWER, ModItems.SUNKEN_ANCHOR_SKEWER_THREE_QUARTERS,
                ModItems.SUNKEN_ANCHOR_SKEWER_ONE_HALF, ModItems.SUNKEN_ANCHOR_SKEWER_A_QUARTER, ModItems.BARBED_TOAST_PUFFER_ANCHOR,
                ModItems.BARBED_TOAST_PUFFER_ANCHOR_ONE_HALF, ModItems.BARBED_TOAST_PUFFER_ANCHOR_ONE_THIRD)) {
            ItemStack held = hold(food.get());
            player.attack(mob);
            // Every staged food, from whole to last stage, deals 4 damage per hit.
            assertEquals(4, mob.lastHurtAmount);
            assertEquals(1.5, player.m_21133_(Attributes.f_22283_), 1e-9);
            // Holding the same stack object with count 1 shows that the attack neither replaced
            // nor used up the food.
            assertTrue(player.m_21205_() == held && held.m_41613_() == 1);
            mob.setHealth(20);
        }
        // The mob was never added to the level, so its only entity is the player added by the
        // fixture; no drops were spawned by the attacks.
        assertEquals(1, level.entities().size());
    }

    @Test
    void plainFoodsFeedByTheirProperties() {
        // Map.of gives no iteration order, so each entry resets food level and saturation itself
        // instead of relying on the one before it.
        Map<Item, FoodProperties> foods = Map.of(ModItems.ANCIENT_CROISSANT.get(), ModFoods.ANCIENT_CROISSANT,
            ModItems.BLACK_COOKIE.get(), ModFoods.BLACK_COOKIE, ModItems.KISS_OF_PITCHER_POD.get(), ModFoods.KISS_OF_PITCHER_POD,
            ModItems.ANCIENT_FALLEN_SUBWAY.get(), ModFoods.ANCIENT_FALLEN_SUBWAY);
        foods.forEach((item, food) -> {
            player.m_36324_().setFoodLevel(10);
            player.m_36324_().setSaturation(0);
            // Three are held so eating shows as one removed (3 becomes 2).
            ItemStack stack = hold(InteractionHand.MAIN_HAND, item, 3);
            assertEquals(32, eat());
            assertEquals(2, stack.m_41613_());
            assertEquals(10 + food.getNutrition(), player.m_36324_().getFoodLevel());
            // Starting from 0, saturation must equal nutrition × modifier × 2; for example,
            // nutrition 4 with modifier 0.5 would give 4.0.
            assertEquals(food.getNutrition() * food.getSaturationModifier() * 2, player.m_36324_().getSaturationLevel(), 1e-5);
        });
        // Pins the nutrition values 3, 2, 4 and 5 for the four foods in the listed order.
        assertEquals(List.of(3, 2, 4, 5), List.of(ModFoods.ANCIENT_CROISSANT, ModFoods.BLACK_COOKIE, ModFoods.KISS_OF_PITCHER_POD,
            ModFoods.ANCIENT_FALLEN_SUBWAY).stream().map(FoodProperties::getNutrition).toList());
    }
}
