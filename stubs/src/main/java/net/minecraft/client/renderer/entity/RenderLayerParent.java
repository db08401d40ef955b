// Stand-in for Minecraft's RenderLayerParent (not the real class): only what this mod uses.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M> {
    /** getModel */
    M m_7200_();
}
