/*
 * Keeps two attribute modifiers in step with whether each ticking living entity reports the
 * FOSSILIZED effect through m_21023_: a flat +6.0 ADDITION named FossilizedArmor and a -0.3
 * MULTIPLY_TOTAL named FossilizedSlow. A missing modifier is added while the effect is held, and a
 * present one is removed once it is gone, so each change happens once rather than on every tick.
 */
package com.dalranex.effect;

import com.dalranex.init.ModEffects;

import java.util.UUID;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Fossilized Effect Handler:
 * +6 Armor, -30% Movement Speed
 * Applies/removes attribute modifiers on living entity tick.
 */
@Mod.EventBusSubscriber
public class FossilizedEffect {

    /**
     * Fixed identifiers let later ticks find and remove the same modifiers, and the two must
     * differ so the two checks stay independent.
     */
    private static final UUID ARMOR_UUID = UUID.fromString("a1b2c3d4-1234-5678-9abc-def012345678");
    private static final UUID SPEED_UUID = UUID.fromString("b2c3d4e5-2345-6789-abcd-ef0123456789");

    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        LivingEntity entity = event.getEntity();
        if (entity.m_9236_().m_5776_()) return;

        boolean hasEffect = entity.m_21023_(ModEffects.FOSSILIZED.get());

        // +6 Armor
        AttributeInstance armorAttr = entity.m_21051_(Attributes.f_22284_);
        // A null attribute instance skips only that block, and the other attribute is still
        // handled.
        if (armorAttr != null) {
            boolean hasMod = armorAttr.m_22111_(ARMOR_UUID) != null;
            if (hasEffect && !hasMod) {
                armorAttr.m_22118_(new AttributeModifier(
                    ARMOR_UUID, "FossilizedArmor", 6.0,
                    AttributeModifier.Operation.ADDITION
                ));
            } else if (!hasEffect && hasMod) {
                armorAttr.m_22120_(ARMOR_UUID);
            }
        }

        // -30% Movement Speed
        AttributeInstance speedAttr = entity.m_21051_(Attributes.f_22279_);
        if (speedAttr != null) {
            boolean hasMod = speedAttr.m_22111_(SPEED_UUID) != null;
            // Adding only when absent keeps a single copy; MULTIPLY_TOTAL at -0.3 scales the total
            // by 0.7, so 0.1 becomes 0.07.
            if (hasEffect && !hasMod) {
                speedAttr.m_22118_(new AttributeModifier(
                    SPEED_UUID, "FossilizedSlow", -0.3,
                    AttributeModifier.Operation.MULTIPLY_TOTAL
                ));
            } else if (!hasEffect && hasMod) {
                speedAttr.m_22120_(SPEED_UUID);
            }
        }
    }
}
