/*
 * Builds the mod's single creative tab through a deferred register, so the tab object is made only
 * when that registry fires, not when the class loads. The builder chain gets a Component from the
 * key item_group.dalranex.dalranex, an icon stack made from the ANCIENT_STOVE_OFF block, and a
 * callback that hands each listed block and item to output before m_257652_ ends the chain.
 */
package com.dalranex.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Registers one creative tab for the mod; TABS must be attached to the mod event bus or
 * DALRANEX never resolves.
 */
public class ModCreativeTab {
    /**
     * Keyed to the registry named by Registries.f_279569_ under the dalranex namespace, so the
     * tab's id becomes dalranex:dalranex.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
            DeferredRegister.create(Registries.f_279569_, "dalranex");

    /**
     * Every ModBlocks and ModItems get() sits inside a supplier or lambda, so it runs only after
     * those registries are filled; the same calls at class load would fail.
     */
    public static final RegistryObject<CreativeModeTab> DALRANEX = TABS.register("dalranex",
            () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("item_group.dalranex.dalranex"))
                    .m_257737_(() -> new ItemStack(ModBlocks.ANCIENT_STOVE_OFF.get()))
                    .m_257501_((params, output) -> {
                        // Block entries go in as blocks and resolve to the BlockItems that
                        // ModItems registers for all five of them; entries are added in the order
                        // of these calls.
                        output.m_246326_(ModBlocks.ANCIENT_STOVE_OFF.get());
                        output.m_246326_(ModBlocks.ANCIENT_SANDSTONE_POT.get());
                        output.m_246326_(ModItems.ANCHOR_STICK.get());
                        output.m_246326_(ModItems.ANCIENT_POWDER.get());
                        output.m_246326_(ModItems.ANCIENT_PIE_CRUST.get());
                        output.m_246326_(ModBlocks.ANCIENT_THORN_PIE.get());
                        output.m_246326_(ModBlocks.ANCIENT_CLOUD_PIE.get());
                        output.m_246326_(ModItems.ANCIENT_THORN_PIE_SLICE.get());
                        output.m_246326_(ModItems.ANCIENT_CLOUD_PIE_SLICE.get());
                        output.m_246326_(ModItems.BLACK_COOKIE.get());
                        output.m_246326_(ModItems.ANCIENT_CROISSANT.get());
                        output.m_246326_(ModItems.KISS_OF_PITCHER_POD.get());
                        output.m_246326_(ModItems.SUNKEN_ANCHOR_SKEWER.get());
                        output.m_246326_(ModItems.BARBED_TOAST_PUFFER_ANCHOR.get());
                        output.m_246326_(ModItems.ANCIENT_FALLEN_SUBWAY.get());
                        output.m_246326_(ModBlocks.ANCIENT_TOAST.get());
                        output.m_246326_(ModItems.ANCIENT_TOAST_SLICE.get());
                    })
                    .m_257652_());
}
