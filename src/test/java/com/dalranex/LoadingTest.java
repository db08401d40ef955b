/*
 * Checks that the mod's registrations are present after loading. It counts or lists the dalranex
 * ids in each Forge registry, compares the creative tab's contents in display order and checks
 * that a screen is bound to the pot's menu type.
 */
package com.dalranex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dalranex.init.ModCreativeTab;
import com.dalranex.init.ModMenuTypes;
import java.util.List;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.Test;

class LoadingTest extends ModTest {
    /**
     * Keeps only keys in the dalranex namespace and returns their paths in registry iteration
     * order, which the list comparisons below depend on.
     */
    private static <T> List<String> ids(IForgeRegistry<T> registry) {
        return registry.getValues().stream().map(registry::getKey).filter(id -> id.getNamespace().equals("dalranex"))
            .map(id -> id.getPath()).toList();
    }

    @Test
    void theModLoads() {
        // Blocks, items and effects are checked by count only; the later registries are checked by
        // exact id lists.
        assertEquals(18, ids(ForgeRegistries.BLOCKS).size());
        assertEquals(22, ids(ForgeRegistries.ITEMS).size());
        assertEquals(7, ids(ForgeRegistries.MOB_EFFECTS).size());
        assertEquals(List.of("steam", "whirlwind_cloud", "wind_mark"), ids(ForgeRegistries.PARTICLE_TYPES));
        // The block entity type and the menu type each register just the one id.
        for (IForgeRegistry<?> one : List.of(ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.MENU_TYPES)) {
            assertEquals(List.of("ancient_sandstone_pot"), ids(one));
        }
        assertEquals(List.of("ancient_cooking"), ids(ForgeRegistries.RECIPE_TYPES));
        assertEquals(List.of("ancient_cooking"), ids(ForgeRegistries.RECIPE_SERIALIZERS));
        assertEquals(List.of("dalranex"), ids(ForgeRegistries.CREATIVE_MODE_TABS));
        // The tab lists 17 stacks in this exact order, fewer than the 22 registered items.
        assertEquals(List.of("ancient_stove_off", "ancient_sandstone_pot", "anchor_stick", "ancient_powder", "ancient_pie_crust",
                "ancient_thorn_pie", "ancient_cloud_pie", "ancient_thorn_pie_slice", "ancient_cloud_pie_slice", "black_cookie",
                "ancient_croissant", "kiss_of_pitcher_pod", "sunken_anchor_skewer", "barbed_toast_puffer_anchor",
                "ancient_fallen_subway", "ancient_toast", "ancient_toast_slice"),
            ModCreativeTab.DALRANEX.get().getDisplayItems().stream().map(s -> ForgeRegistries.ITEMS.getKey(s.m_41720_()).getPath()).toList());
        assertTrue(MenuScreens.hasScreen(ModMenuTypes.ANCIENT_SANDSTONE_POT.get()));
    }
}
