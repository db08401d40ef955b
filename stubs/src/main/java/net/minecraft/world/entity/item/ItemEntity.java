// Stand-in for Minecraft's ItemEntity (not the real class): a dropped stack.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private final ItemStack item;
    private int pickupDelay;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level, 0.25f, 0.25f);
        this.item = item;
        m_6034_(x, y, z);
        m_20334_(random.m_188500_() * 0.2 - 0.1, 0.2, random.m_188500_() * 0.2 - 0.1);
    }

    /** setPickUpDelay */
    public void m_32010_(int ticks) { pickupDelay = ticks; }

    public ItemStack getItem() { return item; }
    public int getPickUpDelay() { return pickupDelay; }

    /**
     * Only counts the pickup delay down; Minecraft's tick also moves the item, applies gravity and
     * despawns it.
     */
    @Override public void tick() { if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--; }
}
