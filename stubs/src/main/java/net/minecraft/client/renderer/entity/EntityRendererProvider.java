// Stand-in for Minecraft: makes an entity renderer; its context bakes registered model layers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    class Context {
        private final EntityRenderDispatcher dispatcher;

        public Context(EntityRenderDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public EntityRenderDispatcher getEntityRenderDispatcher() {
            return dispatcher;
        }

        public ModelPart m_174023_(ModelLayerLocation layer) { // bakeLayer
            if (!dispatcher.layers.containsKey(layer)) {
                throw new IllegalArgumentException("No model for layer " + layer);
            }
            return dispatcher.layers.get(layer).get().bakeRoot();
        }
    }
}
