// Stand-in for Minecraft: draws a living entity's model; recorded in host.Seen as ("model", entity, texture).
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import host.Seen;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.entity.LivingEntity;

/**
 * Passes a null buffer and draws no render layers, unlike Minecraft, which renders the model into
 * a buffer and then its layers.
 */
public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int light) {
        poseStack.m_85836_();
        poseStack.m_85841_(-1, -1, 1);
        model.setupAnim(entity, 0, 0, partialTicks, entity.m_146908_() - yaw, 0);
        Seen.add("model", entity, m_5478_(entity));
        model.renderToBuffer(poseStack, null, light, 0, 1, 1, 1, 1);
        poseStack.m_85849_();
    }
}
