/*
 * Handles right-clicks on staged pie blocks and ancient toast blocks, which are cut or eaten one
 * stage at a time. onRightClickBlock first cancels placing certain held block items onto these
 * blocks, then dispatches to handlePie or handleToast by block class. Each handler swings the arm
 * on both sides but changes the world only on the server. There it plays effects, drops a slice or
 * applies effects, and swaps the block for its next smaller form through copyDirection, or removes
 * it after the last stage.
 */
package com.dalranex.event;

import com.dalranex.block.AncientToastBlock;
import com.dalranex.block.StageFoodBlock;
import com.dalranex.init.ModBlocks;
import com.dalranex.init.ModEffects;
import com.dalranex.init.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class PieBlockEvents {

  /**
   * A stack counts as a knife if it matches any one of these three tags. The
   * farmersdelight-namespace tags match nothing unless some data defines them.
   */
  private static final TagKey<Item> TAG_FORGE_KNIVES =
      ItemTags.create(new ResourceLocation("forge", "tools/knives"));

  private static final TagKey<Item> TAG_FD_STRAW =
      ItemTags.create(new ResourceLocation("farmersdelight", "straw_harvesters"));

  private static final TagKey<Item> TAG_FD_KNIVES =
      ItemTags.create(new ResourceLocation("farmersdelight", "tools/knives"));

  private static boolean isKnife(ItemStack stack) {
    return stack.m_204117_(TAG_FORGE_KNIVES)
        || stack.m_204117_(TAG_FD_STRAW)
        || stack.m_204117_(TAG_FD_KNIVES);
  }

  private static boolean isPickaxe(ItemStack stack) {
    // Rests on one vanilla item tag, and only the ancient thorn pie asks for it.
    return stack.m_204117_(ItemTags.f_271360_);
  }

  @SubscribeEvent(priority = EventPriority.HIGH)
  public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
    // The click event fires per hand, so this returns unless the event's hand equals the hand the
    // player reports. Handling therefore runs for at most one hand.
    if (event.getHand() != event.getEntity().m_7655_()) return;

    Level level = event.getLevel();
    BlockPos pos = event.getPos();
    BlockState state = level.m_8055_(pos);
    Player player = event.getEntity();
    Block block = state.m_60734_();

    ItemStack held = player.m_21120_(event.getHand());
    // A held block item would otherwise be placed, so some cases are cancelled outright, with no
    // cutting either: a pie of the same pieType or an ancient toast onto a pie, and any block item
    // onto an ancient toast. A pie of a different pieType is not cancelled and falls through to
    // handlePie.
    if (held.m_41720_() instanceof BlockItem bi) {
      Block heldBlock = bi.m_40614_();
      if (block instanceof StageFoodBlock pie) {
        if (heldBlock instanceof StageFoodBlock heldPie
            && pie.pieType.equals(heldPie.pieType)) {
          event.setCanceled(true);
          return;
        }
        if (heldBlock instanceof AncientToastBlock) {
          event.setCanceled(true);
          return;
        }
      }
      if (block instanceof AncientToastBlock) {
        event.setCanceled(true);
        return;
      }
    }

    // Other blocks are left alone and the event proceeds normally.
    if (block instanceof StageFoodBlock pie) {
      handlePie(level, pos, state, player, pie);
    } else if (block instanceof AncientToastBlock toast) {
      handleToast(level, pos, state, player, toast);
    }
  }

  private static void handlePie(Level level, BlockPos pos, BlockState state,
                                Player player, StageFoodBlock pie) {
    // Takes the main-hand stack regardless of which hand fired the event.
    ItemStack held = player.m_21205_();

    // Sneaking skips the pie entirely and leaves the event uncancelled.
    if (player.m_6144_()) return;

    boolean isThorn = pie.pieType.equals("ancient_thorn_pie");
    boolean hasKnife = isKnife(held) || isKnife(player.m_21206_());
    boolean hasPickaxe = isPickaxe(held) || isPickaxe(player.m_21206_());

    // The thorn pie needs the pickaxe tag and every other pieType a knife, held in either hand.
    boolean hasTool = isThorn ? hasPickaxe : hasKnife;

    if (hasTool) {
      // The swing comes before the client-side return so both sides animate it.
      player.m_21011_(InteractionHand.MAIN_HAND, true);
    }

    // Everything below changes the world and runs only on the server.
    if (level.m_5776_()) return;

    if (!hasTool) {
      // No fitting tool: take a bite instead of cutting a slice
      if (isThorn) {
        // Each effect lasts 120 ticks (6 seconds) at amplifier 0, is not ambient, has no particles
        // and shows its icon.
        player.m_7292_(new MobEffectInstance(ModEffects.SPIKED_ARMOR.get(), 120, 0, false, false, true));
      } else {
        player.m_7292_(new MobEffectInstance(ModEffects.WHIRLWIND.get(), 120, 0, false, false, true));
      }
      player.m_7292_(new MobEffectInstance(ModEffects.FOSSILIZED.get(), 120, 0, false, false, true));
      // Adds 3 hunger points with a 0.6 saturation modifier.
      player.m_36324_().m_38707_(3, 0.6f);
      level.m_5594_(null, pos, SoundEvents.f_11912_, SoundSource.PLAYERS, 1f, 1f);
    } else {
      level.m_5594_(null, pos, state.m_60827_().m_56775_(), SoundSource.BLOCKS, 1f, 1f);
      // Any pieType other than the thorn pie drops a cloud pie slice.
      Item sliceItem = isThorn ? ModItems.ANCIENT_THORN_PIE_SLICE.get() : ModItems.ANCIENT_CLOUD_PIE_SLICE.get();
      // 2.0 is the distance within which the slice is flung toward the player.
      spawnSlice(level, pos, sliceItem, player, 2.0);
    }

    // Level event 2001 with the old state's id shows the block-break effect at pos.
    level.m_46796_(2001, pos, Block.m_49956_(state));

    // A bite and a cut each consume one stage. Stage 4 becomes 3 and maps to the three-quarters
    // block. Stage 1 becomes 0, getNextPieBlock returns null and the block is removed.
    int next = pie.stage - 1;
    Block nextBlock = getNextPieBlock(pie.pieType, next);
    if (nextBlock != null) {
      // Flag 3 notifies neighbours and sends the change to clients. copyDirection carries over the
      // properties the two blocks share.
      level.m_7731_(pos, copyDirection(state, nextBlock.m_49966_()), 3);
    } else {
      level.m_7471_(pos, false);
    }
  }

  private static void handleToast(Level level, BlockPos pos, BlockState state,
                                  Player player, AncientToastBlock toast) {
    ItemStack held = player.m_21205_();
    // Unlike pies, only a knife in the main hand counts, and there is no bite fallback, so any
    // other click does nothing here.
    if (!isKnife(held) || player.m_6144_()) return;

    player.m_21011_(InteractionHand.MAIN_HAND, true);

    if (level.m_5776_()) return;

    // When getToastBlockBySlices returns null for the reduced count, the block is removed instead
    // of replaced.
    int next = toast.slices - 1;
    Block nextBlock = AncientToastBlock.getToastBlockBySlices(next);

    level.m_5594_(null, pos, state.m_60827_().m_56775_(), SoundSource.BLOCKS, 1f, 1f);
    level.m_46796_(2001, pos, Block.m_49956_(state));

    ItemEntity slice = new ItemEntity(level,
        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
        new ItemStack(ModItems.ANCIENT_TOAST_SLICE.get()));
    // A pickup delay of 0 lets the slice be collected at once. Its velocity is 0.2 upward plus a
    // random horizontal push of [-0.1, 0.1) on each axis.
    slice.m_32010_(0);
    slice.m_20334_(
        (level.f_46441_.m_188500_() - 0.5) * 0.2,
        0.2,
        (level.f_46441_.m_188500_() - 0.5) * 0.2
    );
    level.m_7967_(slice);

    if (nextBlock != null) {
      level.m_7731_(pos, copyDirection(state, nextBlock.m_49966_()), 3);
    } else {
      level.m_7471_(pos, false);
    }
  }

  /**
   * Spawns the item at the block centre. Within maxDist it gets 0.3 along the unit vector to the
   * player's position plus 0.1 upward, otherwise it starts at rest. Example: a player 1.0 east of
   * the centre and level with it gives dx=1 and dist=1, so velocity (0.3, 0.1, 0).
   */
  private static void spawnSlice(Level level, BlockPos pos, Item item, Player player, double maxDist) {
    ItemEntity entity = new ItemEntity(level,
        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
        new ItemStack(item));
    entity.m_32010_(0);
    Vec3 playerPos = player.m_20182_();
    Vec3 slicePos = entity.m_20182_();
    double dx = playerPos.f_82479_ - slicePos.f_82479_;
    double dy = playerPos.f_82480_ - slicePos.f_82480_;
    double dz = playerPos.f_82481_ - slicePos.f_82481_;
    double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
    if (dist <= maxDist) {
      entity.m_20334_(dx / dist * 0.3, dy / dist * 0.3 + 0.1, dz / dist * 0.3);
    }
    level.m_7967_(entity);
  }

  /**
   * Maps a pieType and its remaining stage to the smaller pie block. Only stages 1 to 3 of the two
   * known types map, and null tells the caller to remove the pie.
   */
  private static Block getNextPieBlock(String type, int stage) {
    return switch (type) {
      case "ancient_thorn_pie" -> switch (stage) {
        case 3 -> ModBlocks.ANCIENT_THORN_PIE_THREE_QUARTERS.get();
        case 2 -> ModBlocks.ANCIENT_THORN_PIE_ONE_HALF.get();
        case 1 -> ModBlocks.ANCIENT_THORN_PIE_A_QUARTER.get();
        default -> null;
      };
      case "ancient_cloud_pie" -> switch (stage) {
        case 3 -> ModBlocks.ANCIENT_CLOUD_PIE_THREE_QUARTERS.get();
        case 2 -> ModBlocks.ANCIENT_CLOUD_PIE_ONE_HALF.get();
        case 1 -> ModBlocks.ANCIENT_CLOUD_PIE_A_QUARTER.get();
        default -> null;
      };
      default -> null;
    };
  }

  /**
   * Copies each property of from whose name also exists on the target block, so shared properties
   * survive the swap to a smaller block. Properties the target lacks are skipped.
   */
  private static BlockState copyDirection(BlockState from, BlockState to) {
    for (var entry : from.m_61148_().entrySet()) {
      // Properties are matched by name, not by the Property object.
      Property property = to.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
      if (property != null && to.m_61138_(property)) {
        to = (BlockState) to.m_61124_(property, entry.getValue());
      }
    }
    return to;
  }
}
