/*
 * Holds the deferred register for the shock and stun mob effects under the tinkersancient
 * namespace; the mod constructor attaches EFFECTS to the mod event bus.
 */
package com.evlavan.tinkersancient.contents;

import com.evlavan.tinkersancient.effects.ShockEffect;
import com.evlavan.tinkersancient.effects.StunEffect;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TinkersAncientEffects {
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "tinkersancient");

    /**
     * get() on these works only after registration has run.
     */
    public static final RegistryObject<MobEffect> shockEffect = EFFECTS.register("shock", ShockEffect::new);
    public static final RegistryObject<MobEffect> stunEffect = EFFECTS.register("stun", StunEffect::new);
}
