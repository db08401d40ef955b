/*
 * Adds a stone overlay to player rendering. When layers are added, every player skin renderer gets
 * an extra layer that redraws the eight model parts in the dripstone texture, but only while the
 * player has the FOSSILIZED effect and m_20145_ is false. The layer scales the pose by 1.005
 * between its own push and pop. It routes vertices through a wrapper that multiplies each float UV
 * pair by TILE_SCALE so the texture repeats across each part.
 */
package com.dalranex.client.event;

import com.dalranex.init.ModEffects;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 化石化（fossilized）玩家渲染：在玩家模型外覆一层 UV 平铺的石材纹理（略微向外膨胀）。
 */
@Mod.EventBusSubscriber(modid = "dalranex", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class FossilizedArmorRenderHandler {
    private static final ResourceLocation STONE_TEXTURE = new ResourceLocation("dalranex", "textures/block/ancient_dripstone.png");
    /**
     * One shared render type for all layers; the buffer fetched for it each frame is the one the
     * wrapper writes into.
     */
    private static final RenderType RENDER_TYPE = RenderType.m_110473_(STONE_TEXTURE);

    // ******** 可调参数 ********
    private static final float TILE_SCALE = 4.0F;   // UV 平铺倍数
    /**
     * Passed as the last colour argument of every part call, after three 1.0F values.
     */
    private static final float ALPHA = 0.90F;       // 石层透明度

    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        for (String skin : event.getSkins()) {
            var renderer = event.getSkin(skin);
            // Skins without a renderer are skipped rather than failing the whole registration.
            if (renderer != null) {
                addStoneLayer(renderer);
            }
        }
    }

    private static void addStoneLayer(LivingEntityRenderer renderer) {
        renderer.m_115326_(new FossilizedStoneLayer(renderer));
    }

    private static class FossilizedStoneLayer extends RenderLayer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> {

        public FossilizedStoneLayer(RenderLayerParent<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> renderer) {
            super(renderer);
        }

        @Override
        public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight,
                            AbstractClientPlayer player, float limbSwing, float limbSwingAmount,
                            float partialTick, float ageInTicks, float netHeadYaw, float headPitch) {
            // 仅化石化时渲染
            if (!player.m_21023_(ModEffects.FOSSILIZED.get())) return;

            // 隐身时不渲染
            if (player.m_20145_()) return;

            // 取主模型用于部件定位
            PlayerModel<AbstractClientPlayer> model = this.m_117386_();

            // Both early returns happen before this push, so every push here is matched by the pop
            // after the part calls and the 1.005 scale never leaks into later layers.
            poseStack.m_85836_();
            // 轻微外扩，避免与基础模型 Z-fighting
            poseStack.m_85841_(1.005F, 1.005F, 1.005F);

            VertexConsumer base = buffer.m_6299_(RENDER_TYPE);
            // Parts are tiled only because they are given the wrapper rather than base.
            VertexConsumer tiled = new TiledVertexConsumer(base, TILE_SCALE);

            // 渲染各部件
            model.f_102809_.m_104306_(poseStack, tiled, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, ALPHA);
            // Every part uses the same light, overlay, colour and ALPHA, so adding a part means
            // one more identical call between the push and the pop.
            model.f_103378_.m_104306_(poseStack, tiled, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, ALPHA);
            model.f_102812_.m_104306_(poseStack, tiled, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, ALPHA);
            model.f_102811_.m_104306_(poseStack, tiled, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, ALPHA);
            model.f_103374_.m_104306_(poseStack, tiled, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, ALPHA);
            model.f_103375_.m_104306_(poseStack, tiled, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, ALPHA);
            model.f_103376_.m_104306_(poseStack, tiled, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, ALPHA);
            model.f_103377_.m_104306_(poseStack, tiled, packedLight, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, ALPHA);

            poseStack.m_85849_();
        }
    }

    /**
     * 把写进来的 UV 乘上 uvScale，实现 2D 贴图平铺。
     */
    private static class TiledVertexConsumer implements VertexConsumer {
        private final VertexConsumer delegate;
        private final float uvScale;

        TiledVertexConsumer(VertexConsumer delegate, float uvScale) {
            this.delegate = delegate;
            this.uvScale = uvScale;
        }

        @Override public VertexConsumer m_5483_(double x, double y, double z) {
            return delegate.m_5483_(x, y, z);
        }
        @Override public VertexConsumer m_6122_(int r, int g, int b, int a) {
            return delegate.m_6122_(r, g, b, a);
        }
        @Override public VertexConsumer m_7421_(float u, float v) {
            // The only altered call: with uvScale 4, a vertex at (0.25, 0.5) is written as (1.0,
            // 2.0).
            return delegate.m_7421_(u * uvScale, v * uvScale);
        }
        @Override public VertexConsumer m_7122_(int u, int v) {
            // Integer pairs pass through unscaled.
            return delegate.m_7122_(u, v);
        }
        @Override public VertexConsumer m_7120_(int u, int v) {
            return delegate.m_7120_(u, v);
        }
        @Override public VertexConsumer m_5601_(float nx, float ny, float nz) {
            return delegate.m_5601_(nx, ny, nz);
        }
        /**
         * The wrapper keeps no per-vertex state, so ending a vertex and every other call simply
         * forward to delegate in the order received.
         */
        @Override public void m_5752_() {
            delegate.m_5752_();
        }
        @Override public void m_7404_(int r, int g, int b, int a) {
            delegate.m_7404_(r, g, b, a);
        }
        @Override public void m_141991_() {
            delegate.m_141991_();
        }
    }
}
