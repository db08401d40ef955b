// Stand-in for Minecraft's MenuScreens (not the real class): screen factories by menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    /** register */
    public static <M extends AbstractContainerMenu, U extends Screen> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        if (SCREENS.put(type, factory) != null) throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
    }

    public static boolean hasScreen(MenuType<?> type) { return SCREENS.containsKey(type); }

    /** The client side of opening a menu: the menu from the buffer, then the bound screen; gives the client's menu. */
    @SuppressWarnings("unchecked")
    public static <M extends AbstractContainerMenu> M open(MenuType<M> type, int id, Inventory inventory, FriendlyByteBuf buffer, Component title) {
        ScreenConstructor<M, ?> factory = (ScreenConstructor<M, ?>) SCREENS.get(type);
        // A missing screen throws here, while Minecraft only logs a warning and opens nothing.
        if (factory == null) throw new IllegalStateException("No screen bound for menu type " + type);
        M menu = type.create(id, inventory, buffer);
        Minecraft.m_91087_().setScreen(factory.create(menu, inventory, title));
        return menu;
    }

    @FunctionalInterface
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen> {
        U create(T menu, Inventory inventory, Component title);
    }
}
