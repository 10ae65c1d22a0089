// Stand-in for Minecraft: the client's entity renderers and model layers, and the camera.
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import org.joml.Quaternionf;

import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

public class EntityRenderDispatcher {
    public final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new LinkedHashMap<>();
    public final Map<EntityType<?>, EntityRendererProvider<?>> providers = new LinkedHashMap<>();
    private final Map<EntityType<?>, EntityRenderer<?>> renderers = new HashMap<>();
    private final Quaternionf cameraOrientation = new Quaternionf();

    public Quaternionf m_253208_() { // cameraOrientation
        return cameraOrientation;
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> getRenderer(T entity) {
        // Each renderer is built lazily on the first request for its type, whereas Minecraft
        // builds them all when resources reload.
        return (EntityRenderer<T>) renderers.computeIfAbsent(entity.m_6095_(),
                type -> providers.get(type).create(new EntityRendererProvider.Context(this)));
    }
}
