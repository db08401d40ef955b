// Stand-in for Minecraft's SwordItem (not the real class): only what this mod uses.
package net.minecraft.world.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SwordItem extends Item {
    private final float attackDamage, attackSpeed;

    public SwordItem(Tier tier, int attackDamageModifier, float attackSpeedModifier, Properties properties) {
        // Tier uses always replace the durability here; Minecraft's defaultDurability keeps one
        // already set.
        super(properties.durability(tier.m_6609_()));
        attackDamage = attackDamageModifier + tier.m_6631_();
        attackSpeed = attackSpeedModifier;
    }

    /** getDefaultAttributeModifiers: attack damage and speed in the main hand */
    @Override public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
        if (slot != EquipmentSlot.MAINHAND) return super.m_7167_(slot);
        return ImmutableMultimap.of(
            Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION),
            Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", attackSpeed, AttributeModifier.Operation.ADDITION));
    }

    /** hurtEnemy: one durability */
    @Override public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The break callback does nothing; Minecraft's broadcasts the main-hand break event.
        stack.m_41622_(1, attacker, e -> {});
        return true;
    }
}
