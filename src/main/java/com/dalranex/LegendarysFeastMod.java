/*
 * Sets up the mod when it loads. The constructor hands each deferred registry holder from the init
 * package to the mod event bus. It adds a client-setup listener on that same bus and registers two
 * event classes on the global Forge bus. The client-setup listener then ties the sandstone pot's
 * menu type to its screen constructor, which needs the menu registry entry to exist first.
 */
package com.dalranex;

import com.dalranex.block.entity.container.AncientSandstonePotMenu;
import com.dalranex.client.gui.AncientSandstonePotScreen;
import com.dalranex.event.PieBlockEvents;
import com.dalranex.event.ToastEvents;
import com.dalranex.init.ModBlockEntityTypes;
import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModCreativeTab;
import com.dalranex.init.ModEffects;
import com.dalranex.init.ModItems;
import com.dalranex.init.ModMenuTypes;
import com.dalranex.init.ModParticleTypes;
import com.dalranex.init.ModRecipeSerializers;
import com.dalranex.init.ModRecipeTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Mod(LegendarysFeastMod.MOD_ID)
public class LegendarysFeastMod {
    public static final String MOD_ID = "dalranex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Created once when the class loads, so every reference to this recipe book category shares
     * the same instance.
     */
    public static final RecipeBookType RECIPE_TYPE_ANCIENT_COOKING =
        RecipeBookType.create("ANCIENT_COOKING");

    public LegendarysFeastMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        IEventBus forgeBus = MinecraftForge.EVENT_BUS;

        ModBlocks.BLOCKS.register(bus);
        ModItems.ITEMS.register(bus);
        ModEffects.EFFECTS.register(bus);
        ModCreativeTab.TABS.register(bus);
        ModBlockEntityTypes.TILES.register(bus);
        ModMenuTypes.MENU_TYPES.register(bus);
        ModRecipeTypes.RECIPE_TYPES.register(bus);
        ModRecipeSerializers.RECIPE_SERIALIZERS.register(bus);
        ModParticleTypes.PARTICLE_TYPES.register(bus);

        // The listener goes on the mod bus, not the Forge bus, because FMLClientSetupEvent is a
        // mod lifecycle event.
        bus.addListener(this::clientSetup);

        forgeBus.register(PieBlockEvents.class);
        forgeBus.register(ToastEvents.class);
    }

    private void clientSetup(final FMLClientSetupEvent event) {
        // enqueueWork defers the body to the main thread after the setup phase, rather than
        // running it inside the event handler.
        event.enqueueWork(() -> {
            // Calling get() on the registry object only works after the MENU_TYPES register call
            // above has taken effect, which is why this lookup waits for client setup.
            MenuType<AncientSandstonePotMenu> potType = ModMenuTypes.ANCIENT_SANDSTONE_POT.get();
            MenuScreens.m_96206_(potType, AncientSandstonePotScreen::new);
        });
    }
}
