// Stand-in for Minecraft's BlockState (not the real class): only what this mod and the host use.
package net.minecraft.world.level.block.state;

import com.google.common.collect.ImmutableMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockState {
    private static int nextId;

    private final Block owner;
    private final ImmutableMap<Property<?>, Comparable<?>> values;
    public final int id = nextId++;

    public BlockState(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    /** setValue; any property and value, so raw properties copied across states fit too */
    public BlockState m_61124_(Property<?> property, Comparable<?> value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
        if (!property.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner);
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return owner.m_49965_().byValues(changed);
    }

    /** getValue */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
        return (T) value;
    }

    /** hasProperty */
    public boolean m_61138_(Property<?> property) { return values.containsKey(property); }
    /** getValues */
    public ImmutableMap<Property<?>, Comparable<?>> m_61148_() { return values; }
    /** getBlock */
    public Block m_60734_() { return owner; }
    /** is(Block) */
    public boolean m_60713_(Block block) { return owner == block; }
    /** is(TagKey) */
    public boolean m_204336_(TagKey<Block> tag) {
        return tag.registry().equals(Registries.BLOCK) && tag.contains(ForgeRegistries.BLOCKS.getKey(owner));
    }
    /** rotate */
    public BlockState m_60717_(Rotation rotation) { return owner.m_6843_(this, rotation); }
    /** getShape */
    public VoxelShape m_60808_(BlockGetter level, BlockPos pos) { return owner.m_5940_(this, level, pos, CollisionContext.m_82749_()); }
    /** getSoundType */
    public SoundType m_60827_() { return owner.properties().soundType; }

    public boolean isAir() { return owner.isAir(); }
    public boolean hasBlockEntity() { return owner instanceof EntityBlock; }
    public FluidState getFluidState() { return owner.m_5888_(this); }

    @Override public String toString() { return owner + (values.isEmpty() ? "" : values.toString()); }
}
