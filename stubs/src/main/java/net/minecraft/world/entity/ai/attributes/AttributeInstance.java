// Stand-in for Minecraft's AttributeInstance (not the real class): a base value and modifiers, with the host's value rule.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import javax.annotation.Nullable;

public class AttributeInstance {
    private final Attribute attribute;
    private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
    }

    /** getModifier */
    @Nullable public AttributeModifier m_22111_(UUID id) { return modifiers.get(id); }

    /** addPermanentModifier */
    public void m_22118_(AttributeModifier modifier) {
        if (modifiers.containsKey(modifier.id())) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
        modifiers.put(modifier.id(), modifier);
    }

    /** removeModifier */
    public void m_22120_(UUID id) { modifiers.remove(id); }

    /** getValue: base plus ADDITION, then MULTIPLY_BASE on that sum, then each MULTIPLY_TOTAL, within range */
    public double m_22135_() {
        double added = baseValue;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.ADDITION) added += m.amount();
        double value = added;
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.MULTIPLY_BASE) value += added * m.amount();
        for (AttributeModifier m : modifiers.values()) if (m.operation() == AttributeModifier.Operation.MULTIPLY_TOTAL) value *= 1 + m.amount();
        return attribute.sanitizeValue(value);
    }

    public void setBaseValue(double value) { baseValue = value; }
}
