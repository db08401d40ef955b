// Stand-in for Forge's EntityRenderersEvent (not the real class): only what this mod uses.
package net.minecraftforge.client.event;

import java.util.Map;
import java.util.Set;
import javax.annotation.Nullable;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityRenderersEvent extends Event {
    public static class AddLayers extends EntityRenderersEvent {
        private final Map<String, LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>> skins;

        public AddLayers(Map<String, LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>>> skins) { this.skins = skins; }

        public Set<String> getSkins() { return skins.keySet(); }

        @Nullable public LivingEntityRenderer<AbstractClientPlayer, PlayerModel<AbstractClientPlayer>> getSkin(String name) { return skins.get(name); }
    }
}
