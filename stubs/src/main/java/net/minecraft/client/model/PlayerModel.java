// Stand-in for Minecraft's PlayerModel (not the real class): the parts this mod renders.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> {
    public final ModelPart f_102809_ = new ModelPart(8, 8);
    public final ModelPart f_102811_ = new ModelPart(4, 12);
    public final ModelPart f_102812_ = new ModelPart(4, 12);
    public final ModelPart f_103374_ = new ModelPart(4, 12);
    public final ModelPart f_103375_ = new ModelPart(4, 12);
    public final ModelPart f_103376_ = new ModelPart(4, 12);
    public final ModelPart f_103377_ = new ModelPart(8, 12);
    public final ModelPart f_103378_ = new ModelPart(10, 16);
    public final boolean slim;

    /**
     * Only the slim flag here, unlike Minecraft's constructor, which also takes the root part.
     */
    public PlayerModel(boolean slim) { this.slim = slim; }
}
