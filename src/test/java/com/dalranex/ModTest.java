/*
 * Each test class extends this base. Host.boot() runs once when the class is first initialised,
 * and every test instance gets its own ServerLevel with a ServerPlayer added to it. The helpers
 * place a new stack in a hand and advance the level a number of ticks.
 */
package com.dalranex;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import standin.Host;

/** The shared fixture: the host booted once, a fresh server level and a player standing in it. */
public abstract class ModTest {
    static {
        Host.boot();
    }

    /**
     * Field initialisers run before the instance initialiser, so both level and player exist when
     * the player is added.
     */
    protected final ServerLevel level = new ServerLevel();
    protected final ServerPlayer player = new ServerPlayer(level);

    {
        level.m_7967_(player);
    }

    /**
     * The stack placed in the hand is returned, so tests can watch its count change afterwards.
     */
    protected ItemStack hold(InteractionHand hand, ItemLike item, int count) {
        ItemStack stack = new ItemStack(item, count);
        player.m_21008_(hand, stack);
        return stack;
    }

    protected ItemStack hold(ItemLike item) {
        return hold(InteractionHand.MAIN_HAND, item, 1);
    }

    protected void tick(int times) {
        for (int i = 0; i < times; i++) level.tick();
    }
}
