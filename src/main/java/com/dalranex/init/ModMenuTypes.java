/*
 * Registers the menu type for the ancient sandstone pot, built by IForgeMenuType.create around the
 * AncientSandstonePotMenu constructor.
 */
package com.dalranex.init;

import com.dalranex.block.entity.container.AncientSandstonePotMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    /**
     * The wildcard lets one register hold menu types for any menu class; the field below keeps the
     * exact AncientSandstonePotMenu type for callers.
     */
    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "dalranex");

    // Use IForgeMenuType.create so the extraData buffer is readable by the menu constructor.
    public static final RegistryObject<MenuType<AncientSandstonePotMenu>> ANCIENT_SANDSTONE_POT =
            MENU_TYPES.register("ancient_sandstone_pot",
                    () -> IForgeMenuType.create(AncientSandstonePotMenu::new));
}
