package com.dalranex.effect;

import com.dalranex.init.ModEffects;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Root Effect Handler:
 * Immobilizes entity by locking it to the position where the effect began,
 * zeroing its motion and removing its movement speed.
 * The lock is released once the effect is gone.
 */
@Mod.EventBusSubscriber
public class RootEffect {

    private static final UUID IMMOBILIZE_UUID = UUID.fromString("f1e2d3c4-b5a6-7890-1234-56789abcdef0");

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        // No client check here: the position lock runs on both sides so the client does not drift
        // away from the anchor between server updates.
        LivingEntity living = event.getEntity();
        boolean hasRoot = living.m_21023_(ModEffects.ROOT.get());

        // Position lock: store first position once, set every tick while ROOTED
        CompoundTag nbt = living.getPersistentData();
        if (hasRoot) {
            // Only the first tick of the effect records the anchor; later ticks keep snapping back
            // to it.
            if (!nbt.m_128441_("rootFixedX")) {
                nbt.m_128347_("rootFixedX", living.m_20185_());
                nbt.m_128347_("rootFixedY", living.m_20186_());
                nbt.m_128347_("rootFixedZ", living.m_20189_());
            }
            living.m_6034_(nbt.m_128459_("rootFixedX"), nbt.m_128459_("rootFixedY"), nbt.m_128459_("rootFixedZ"));
            living.m_20334_(0, 0, 0);
            living.f_19864_ = true;
            living.m_6853_(true);
        } else {
            nbt.m_128473_("rootFixedX");
            nbt.m_128473_("rootFixedY");
            nbt.m_128473_("rootFixedZ");
        }

        // Speed modifier changes are left to the server.
        if (living.m_9236_().m_5776_()) return;

        AttributeInstance speedAttr = living.m_21051_(Attributes.f_22279_);
        if (speedAttr == null) return;

        boolean hasMod = speedAttr.m_22111_(IMMOBILIZE_UUID) != null;
        if (hasRoot) {
            // Always replace the modifier to prevent stacking
            if (hasMod) {
                speedAttr.m_22120_(IMMOBILIZE_UUID);
            }
            // MULTIPLY_TOTAL with -1.0 multiplies final speed by 0, whatever other modifiers
            // apply.
            speedAttr.m_22118_(new AttributeModifier(
                IMMOBILIZE_UUID, "RootImmobilize", -1.0,
                AttributeModifier.Operation.MULTIPLY_TOTAL
            ));
        } else if (hasMod) {
            speedAttr.m_22120_(IMMOBILIZE_UUID);
        }
    }
}
