/*
 * Makes a placeable block item double as a charged leap weapon. Holding use counts ticks against
 * 72000, and releasing after CHARGE_TIME ticks launches the player on the server, writes a
 * "ToastLeap" boolean into the stack's tag and starts a 60-tick cooldown. That flag is the only
 * state linking the leap to the rest of the item. The next melee hit while airborne consumes it
 * and damages every qualifying living entity near the player, while a hit on the ground just
 * clears it. The nested fall listener also clears it and cancels the fall event. With m_6144_
 * true, use on a block falls through to BlockItem's handling, unless an AnchorStickItem is in
 * either hand.
 */
package com.dalranex.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Ancient Toast.
 *
 * Hold right-click → charges up (bow draw) → release → leap forward and high.
 * Shift+Click a block → place the block.
 * Smacker's Dash
 *
 * After leaping, the next melee hit while still in the air:
 *   - Leap impact AoE: damage = base attack damage + 1 per extra target
 *   - Each living entity near the player gets knocked up and takes the impact damage
 *   - Sweep / crit / spark particles + sound
 *
 * The leap has NO built-in damage — the combo triggers on the next hit only.
 */
public class AncientToastItem extends BlockItem {

    /**
     * Fixed UUIDs give the two main-hand modifiers built in m_7167_ the same identity on every
     * call.
     */
    private static final UUID ATTACK_DAMAGE_UUID = UUID.fromString("a1b2c3d4-e5f6-7890-abcd-ef1234567890");
    private static final UUID ATTACK_SPEED_UUID = UUID.fromString("b2c3d4e5-f6a7-8901-bcde-f12345678901");

    /**
     * Minimum ticks held before a release leaps. The held time is 72000 minus the remaining count,
     * so a release at 71966 remaining (34 ticks held) leaps and one at 71980 (20 ticks held) does
     * nothing.
     */
    private static final int CHARGE_TIME = 34;
    /**
     * Together with the 0.4 factor, this scales only the horizontal part of the launch; the
     * vertical 1.0 is fixed.
     */
    private static final float LEAP_POWER = 1.0f;

    // AoE config
    private static final double AOE_RADIUS = 3.0;
    /**
     * Each entity beyond the first raises the damage that every entity in the area takes.
     */
    private static final float AOE_BONUS_PER_TARGET = 1.0f;  // extra damage per extra target hit
    private static final double KNOCKUP_HEIGHT = 0.42;       // vanilla jump velocity

    public AncientToastItem(Block block, Properties properties) {
        super(block, properties);
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // This large use count is the base from which m_5929_ and m_5551_ subtract the remaining
        // count to get ticks held.
        return 72000;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    @SuppressWarnings("null")
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag isAdvanced) {
        // Four fixed lines always come first. Keys 6 to 8 appear only when the level is present,
        // m_5776_ is true and Screen.m_96638_ holds; otherwise key 5 is shown, including when
        // level is null.
        super.m_7373_(stack, level, tooltipComponents, isAdvanced);
        for (int i = 1; i <= 4; i++) {
            tooltipComponents.add(Component.m_237115_("tooltip.dalranex.ancient_toast." + i));
        }
        // Smacker's Dash info — hold shift to reveal
        if (level != null && level.m_5776_() && Screen.m_96638_()) {
            for (int i = 6; i <= 8; i++) {
                tooltipComponents.add(Component.m_237115_("tooltip.dalranex.ancient_toast." + i));
            }
        } else {
            tooltipComponents.add(Component.m_237115_("tooltip.dalranex.ancient_toast.5"));
        }
    }

    @Override
    @SuppressWarnings("null")
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        if (player != null) {
            // An AnchorStickItem in either hand refuses the block interaction before the m_6144_
            // check, so placement is refused too.
            if (player.m_21205_().m_41720_() instanceof AnchorStickItem ||
                player.m_21206_().m_41720_() instanceof AnchorStickItem) {
                return InteractionResult.FAIL;
            }
            if (player.m_6144_()) {
                return super.m_6225_(context);
            }
        }
        // Right-click on block without shift → pass to use(), which starts the leap charge
        return InteractionResult.PASS;
    }

    @Override
    @SuppressWarnings("null")
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Off-hand use is refused while an AnchorStickItem is in the main hand, so charging cannot
        // start from the off hand then.
        if (hand == InteractionHand.OFF_HAND && player.m_21205_().m_41720_() instanceof AnchorStickItem) {
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }
        // Use starts with no other condition; m_5551_ later decides from the held time whether
        // anything happens.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public void m_5929_(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {
        // Only the first tick or two of holding give a currentUse of 0 or 1, which limits the
        // sound to the start of the charge on the side where m_5776_ is true.
        int currentUse = this.m_8105_(stack) - remainingUseDuration;
        if (currentUse <= 1 && level.m_5776_() && livingEntity instanceof Player player) {
            level.m_6263_(player, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11767_, SoundSource.PLAYERS, 0.6f, 0.8f);
        }
    }

    @Override
    @SuppressWarnings("null")
    public void m_5551_(ItemStack stack, Level level, LivingEntity livingEntity, int timeLeft) {
        // Only players leap; any other living user releases with no effect.
        if (livingEntity instanceof Player player) {
            int ticksUsed = this.m_8105_(stack) - timeLeft;
            // The tick check runs on both sides, so an early release does nothing and sets no
            // cooldown.
            if (ticksUsed < CHARGE_TIME) return;

            // Everything below runs only where m_5776_ is false, and the ServerLevel cast further
            // down depends on this check coming first.
            if (level.m_5776_()) return;

            // Launch forward and up
            Vec3 lookVec = player.m_20154_();
            // Horizontal speed is the look direction times LEAP_POWER times 0.4, and vertical
            // speed is a flat 1.0. Looking level along x gives (0.4, 1.0, 0), while looking
            // straight up gives almost no horizontal push.
            player.m_20334_(
                lookVec.f_82479_ * LEAP_POWER * 0.4,
                1.0,
                lookVec.f_82481_ * LEAP_POWER * 0.4
            );
            player.f_19864_ = true;
            // This field is zeroed here and again in the fall listener.
            player.f_19789_ = 0.0f;

            // The flag lives on the stack, so it travels with the item rather than the player;
            // m_7579_ and onLivingFall read and clear it.
            stack.m_41784_().m_128379_("ToastLeap", true);

            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11913_, SoundSource.PLAYERS, 0.6f, 0.8f);

            ServerLevel serverLevel = (ServerLevel) level;
            double px = player.m_20185_(), py = player.m_20186_(), pz = player.m_20189_();
            // Two ground rings are drawn, 16 points at radius 1.5 and 12 at radius 0.5. Point i
            // sits at angle 2πi/n, so point 4 of 16 lands at (px, pz + 1.5).
            for (int i = 0; i < 16; i++) {
                double angle = Math.PI * 2 * i / 16;
                double rx = Math.cos(angle) * 1.5;
                double rz = Math.sin(angle) * 1.5;
                serverLevel.m_8767_(ParticleTypes.f_123813_, px + rx, py + 0.1, pz + rz, 1, 0, 0.2, 0, 0.05);
            }
            for (int i = 0; i < 12; i++) {
                double angle = Math.PI * 2 * i / 12;
                double rx = Math.cos(angle) * 0.5;
                double rz = Math.sin(angle) * 0.5;
                serverLevel.m_8767_(ParticleTypes.f_123813_, px + rx, py + 0.1, pz + rz, 1, 0, 0.15, 0, 0.03);
            }
            serverLevel.m_8767_(ParticleTypes.f_123747_, px, py + 0.3, pz, 1, 0, 0, 0, 0);

            player.m_36335_().m_41524_(this, 60); // 3s cooldown on toast use
        }
    }

    // ══════════════════════════════════════════════════════════════════
    //  SMACKER'S DASH — leap impact delivers the first hit
    // ══════════════════════════════════════════════════════════════════

    @Override
    @SuppressWarnings("null")
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Without the flag, the hit is left unchanged and false is returned, so the area hit fires
        // only on the first hit after a leap.
        if (!stack.m_41784_().m_128471_("ToastLeap")) return false;

        if (attacker instanceof Player player) {
            // The client returns true without touching the flag, so only the server consumes it.
            if (player.m_9236_().m_5776_()) return true;

            // Must be in air
            if (player.m_20096_()) {
                // touched ground, consume the flag
                stack.m_41784_().m_128473_("ToastLeap");
                return false;
            }

            // Consume the flag
            stack.m_41784_().m_128473_("ToastLeap");

            // By this point the flag is already removed, so the impact is one-shot whether it
            // finds several entities or none.
            Level level = player.m_9236_();

            // ── Find ALL mobs within AoE radius ──
            AABB aoeBox = player.m_20191_().m_82400_(AOE_RADIUS);
            // The box is built from the player, not the target, and the filter drops the player
            // itself. The struck target is included only if it lies inside the box and passes the
            // filter. AOE_RADIUS also sizes the particle rings below.
            List<LivingEntity> nearbyMobs = level.m_6443_(LivingEntity.class, aoeBox,
                e -> e != player && e.m_6084_() && !e.m_5833_());
            ServerLevel serverLevel = (ServerLevel) level;

            int mobCount = nearbyMobs.size();
            float baseDamage = (float) player.m_21133_(Attributes.f_22281_);
            // Every entity takes the same total: with a base of 5 and three entities found, each
            // takes 5 + 2 × 1 = 7. With none found, the loop below never runs, so the negative
            // bonus is never applied.
            float totalDamage = baseDamage + (mobCount - 1) * AOE_BONUS_PER_TARGET;

            // ── Main hit: damage ALL nearby mobs ──
            for (LivingEntity mob : nearbyMobs) {
                // The damage source is built from the player. Afterwards only the vertical
                // velocity is replaced with KNOCKUP_HEIGHT, so the entity keeps its horizontal
                // motion.
                mob.m_6469_(level.m_269111_().m_269075_(player), totalDamage);
                Vec3 motion = mob.m_20184_();
                mob.m_20334_(motion.f_82479_, KNOCKUP_HEIGHT, motion.f_82481_);
                mob.f_19864_ = true;
            }

            // Sound and particles play only when at least one entity was found, but true is
            // returned either way.
            if (!nearbyMobs.isEmpty()) {
                // ── Smacker's Dash VFX ──
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                        SoundEvents.f_11913_, SoundSource.PLAYERS, 0.5f, 0.8f);

                // Effects are centred on the struck target, not on the player the damage box was
                // built around.
                double tx = target.m_20185_(), ty = target.m_20186_(), tz = target.m_20189_();
                // Both rings use radius AOE_RADIUS, one with 24 points and one with 12. At the
                // default of 3.0, point 6 of 24 is at (tx, tz + 3).
                for (int i = 0; i < 24; i++) {
                    double angle = Math.PI * 2 * i / 24;
                    double rx = Math.cos(angle) * AOE_RADIUS;
                    double rz = Math.sin(angle) * AOE_RADIUS;
                    serverLevel.m_8767_(ParticleTypes.f_123813_, tx + rx, ty + 0.1, tz + rz, 1, 0, 0, 0, 0.05);
                }
                for (int i = 0; i < 12; i++) {
                    double angle = Math.PI * 2 * i / 12;
                    double rx = Math.cos(angle) * AOE_RADIUS;
                    double rz = Math.sin(angle) * AOE_RADIUS;
                    serverLevel.m_8767_(ParticleTypes.f_123766_, tx + rx, ty + 0.05, tz + rz, 1, 0, 0, 0, 0);
                }
                serverLevel.m_8767_(ParticleTypes.f_123747_, tx, ty + 0.3, tz, 1, 0, 0, 0, 0);
            }

            return true;
        }

        // A non-player attacker with the flag set changes nothing, and the flag stays on the
        // stack.
        return false;
    }

    // ══════════════════════════════════════════════════════════════════
    //  Attribute modifiers
    // ══════════════════════════════════════════════════════════════════

    @Override
    public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        // The inherited modifiers for the slot are copied first, so the two below are added on top
        // rather than replacing them.
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.putAll(super.m_7167_(slot));
        // Only the main hand gets +4.0 on f_22281_ and -3.1 on f_22283_; every other slot gets
        // exactly the inherited set.
        if (slot == EquipmentSlot.MAINHAND) {
            builder.put(Attributes.f_22281_,
                    new AttributeModifier(ATTACK_DAMAGE_UUID, "Weapon modifier", 4.0,
                            AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_,
                    new AttributeModifier(ATTACK_SPEED_UUID, "Weapon modifier", -3.1,
                            AttributeModifier.Operation.ADDITION));
        }
        return builder.build();
    }

    // ══════════════════════════════════════════════════════════════════
    //  Event handlers — fall damage cancel
    // ══════════════════════════════════════════════════════════════════

    @Mod.EventBusSubscriber
    public static class ToastLeapEvents {

        /**
         * Runs for every living fall event but acts only for a player holding this item whose
         * stack still carries the flag. A leap whose flag was already used by a hit gets no fall
         * protection. If the toast has left both hands, the flag stays set until a later hit or
         * fall with it held.
         */
        @SubscribeEvent
        @SuppressWarnings("null")
        public static void onLivingFall(LivingFallEvent event) {
            if (!(event.getEntity() instanceof Player player)) return;
            ItemStack stack = findToastInHands(player);
            if (stack.m_41619_()) return;
            if (!stack.m_41784_().m_128471_("ToastLeap")) return;

            // Consume the flag on touchdown — safety cleanup
            stack.m_41784_().m_128473_("ToastLeap");
            // Cancelling the Forge fall event prevents fall damage for this landing only.
            event.setCanceled(true);
            // Clears the fall distance so it cannot carry into a later fall.
            player.f_19789_ = 0;
        }

        /**
         * The main hand wins when both hands hold a toast, so the off-hand stack's flag is neither
         * checked nor cleared. When neither hand holds one, the shared empty stack is returned.
         */
        private static ItemStack findToastInHands(Player player) {
            if (player.m_21205_().m_41720_() instanceof AncientToastItem) return player.m_21205_();
            if (player.m_21206_().m_41720_() instanceof AncientToastItem) return player.m_21206_();
            return ItemStack.f_41583_;
        }
    }
}
