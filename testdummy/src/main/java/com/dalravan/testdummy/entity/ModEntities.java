/*
 * Registers the test_dummy entity type in the testdummy namespace through a deferred register,
 * building it from TestDummyEntity's constructor in the CREATURE category.
 */
package com.dalravan.testdummy.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 实体注册
 */
public class ModEntities {
    public static final DeferredRegister<EntityType<?>> ENTITIES =
        DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "testdummy");

    /**
     * The builder lambda runs only when the registry fires, so TEST_DUMMY.get() works only after
     * entity registration.
     */
    public static final RegistryObject<EntityType<TestDummyEntity>> TEST_DUMMY =
        ENTITIES.register("test_dummy", () ->
            EntityType.Builder.m_20704_(TestDummyEntity::new, MobCategory.CREATURE)
                .m_20699_(0.6f, 1.8f)  // 标准玩家尺寸
                .m_20702_(8)  // 追踪范围
                .m_20717_(3)  // 更新间隔
                .setShouldReceiveVelocityUpdates(true)  // 接收速度更新
                .m_20712_("test_dummy")
        );
}
