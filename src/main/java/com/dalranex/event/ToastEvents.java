/*
 * Makes a falling ancient toast block deal damage when it hurts a living entity. The damage is set
 * from the fall height, and the block then breaks into seven slices and is discarded.
 */
package com.dalranex.event;

import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ToastEvents {

  @SubscribeEvent
  public static void onLivingHurtByToast(LivingHurtEvent event) {
    // Server only; the hurt entity's level decides the side.
    if (event.getEntity().m_9236_().m_5776_()) return;
    Entity victim = event.getEntity();
    // The direct entity of the damage source is the falling block itself.
    Entity source = event.getSource().m_7640_();
    if (source instanceof FallingBlockEntity fallingBlock) {
      BlockState state = fallingBlock.m_31980_();
      if (state.m_60734_() != ModBlocks.ANCIENT_TOAST.get()) return;

      // Height fallen is the start Y minus the current Y. Damage is 2 per whole block beyond the
      // first, capped at 40. A 6.7 fall gives (6-1)*2 = 10, and 21 blocks or more give 40.
      double fallDistance = fallingBlock.m_31978_().m_123342_() - fallingBlock.m_20186_();
      float damage = Math.min(40, Math.max(0, (int) fallDistance - 1) * 2);
      event.setAmount(damage);
      // A toast already broken on another victim of the same landing drops nothing more.
      if (!fallingBlock.m_6084_()) return;

      // Seven slices spawn at the block's current position, each with a 10-tick pickup delay.
      BlockPos pos = fallingBlock.m_20183_();
      for (int i = 0; i < 7; i++) {
        ItemEntity slice = new ItemEntity(
            victim.m_9236_(),
            pos.m_123341_() + 0.5,
            pos.m_123342_() + 0.5,
            pos.m_123343_() + 0.5,
            new ItemStack(ModItems.ANCIENT_TOAST_SLICE.get())
        );
        slice.m_32010_(10);
        victim.m_9236_().m_7967_(slice);
      }

      // Discarding the falling block stops it from landing as a block, and later victims find it
      // dead.
      fallingBlock.m_142687_(Entity.RemovalReason.DISCARDED);
    }
  }
}
