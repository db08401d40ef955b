// Stand-in for Minecraft's LivingEntityRenderer (not the real class): a model and its layers, rendered in order.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public class LivingEntityRenderer<T extends LivingEntity, M> implements RenderLayerParent<T, M> {
    private final M model;
    public final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(M model) { this.model = model; }

    @Override public M m_7200_() { return model; }

    /** addLayer */
    public boolean m_115326_(RenderLayer<T, M> layer) { return layers.add(layer); }

    public void render(T entity, PoseStack pose, MultiBufferSource buffer, int packedLight) {
        // Layers get zero animation values and no model is drawn here, unlike the game, which
        // draws one.
        for (RenderLayer<T, M> layer : layers) layer.m_6494_(pose, buffer, packedLight, entity, 0, 0, 0, 0, 0, 0);
    }
}
