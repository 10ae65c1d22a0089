/*
 * On the mod event bus, answers the attribute-creation event by finishing the builder from
 * TestDummyEntity.createAttributes and attaching it to TEST_DUMMY, whose get() requires the entity
 * type to be registered already.
 */
package com.dalravan.testdummy.event;

import com.dalravan.testdummy.entity.ModEntities;
import com.dalravan.testdummy.entity.TestDummyEntity;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 模组事件处理 - 注册实体属性等
 */
@Mod.EventBusSubscriber(modid = "testdummy", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEventHandlers {

    @SubscribeEvent
    public static void entityAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.TEST_DUMMY.get(), TestDummyEntity.createAttributes().m_22265_());
    }
}
