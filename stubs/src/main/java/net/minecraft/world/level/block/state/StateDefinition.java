// Stand-in for Minecraft's StateDefinition (not the real class): every combination of the properties' values.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
    private final Map<String, Property<?>> properties = new LinkedHashMap<>();
    private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
    private final List<S> ordered = new ArrayList<>();

    private StateDefinition(List<Property<?>> properties, BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory, O owner) {
        properties.forEach(p -> this.properties.put(p.m_61708_(), p));
        List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
        combinations.add(new LinkedHashMap<>());
        for (Property<?> property : properties) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> partial : combinations) {
                for (Comparable<?> value : property.getPossibleValues()) {
                    Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(partial);
                    values.put(property, value);
                    next.add(values);
                }
            }
            combinations = next;
        }
        for (Map<Property<?>, Comparable<?>> values : combinations) {
            S state = factory.apply(owner, ImmutableMap.copyOf(values));
            states.put(values, state);
            ordered.add(state);
        }
    }

    /** any: the first state */
    public S m_61090_() { return ordered.get(0); }

    /** getProperty by name */
    public Property<?> m_61081_(String name) { return properties.get(name); }

    /**
     * Returns the stub's own mutable list, whereas Minecraft hands out an immutable one.
     */
    public List<S> getPossibleStates() { return ordered; }

    public S byValues(Map<Property<?>, Comparable<?>> values) { return states.get(values); }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... added) {
            // Adds properties without the checks Minecraft's builder makes, so a duplicate name or
            // a property with fewer than two values is not rejected here.
            properties.addAll(List.of(added));
            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, ImmutableMap<Property<?>, Comparable<?>>, S> factory) {
            return new StateDefinition<>(properties, factory, owner);
        }
    }
}
