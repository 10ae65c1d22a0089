/*
 * Registers client-side rendering for the test dummy entity on the mod event bus: one handler
 * binds the entity type to TestDummyRenderer, the other supplies the mesh for TestDummyModel's
 * layer, and each logs a line when done.
 */
package com.dalravan.testdummy.client;

import com.dalravan.testdummy.TestDummyMod;
import com.dalravan.testdummy.client.renderer.TestDummyModel;
import com.dalravan.testdummy.client.renderer.TestDummyRenderer;
import com.dalravan.testdummy.entity.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Dist.CLIENT keeps these handlers off dedicated servers, where the rendering classes they
 * reference do not exist.
 */
@Mod.EventBusSubscriber(modid = "testdummy", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientEventHandlers {
    
    @SubscribeEvent
    public static void entityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // TestDummyRenderer's constructor bakes TestDummyModel.LAYER_LOCATION, so it relies on the
        // layer definition registered in entityModelLayers; without that registration there is no
        // model to bake.
        event.registerEntityRenderer(ModEntities.TEST_DUMMY.get(), TestDummyRenderer::new);
        TestDummyMod.LOGGER.info("Entity renderer registered for TestDummyEntity");
    }

    @SubscribeEvent
    public static void entityModelLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(TestDummyModel.LAYER_LOCATION, TestDummyModel::createMesh);
        TestDummyMod.LOGGER.info("Entity model layer registered for TestDummyEntity");
    }

}
