/*
 * Lets scripts define a Tinkers' liquid block that applies a mob effect, with chainable setters
 * for map color, light, the effect's amplifier and duration, and the fluid and effect keys.
 * createObject hands the block a lazy fluid supplier and an effect supplier, so neither key is
 * resolved until the block uses it.
 */
package com.telvivo.tconstructkubejs.kubejs.builder;

import com.telvivo.tconstructkubejs.kubejs.TConstructKubeJSPlugin;

import dev.latvian.mods.kubejs.registry.BuilderBase;
import dev.latvian.mods.kubejs.registry.RegistryInfo;
import dev.latvian.mods.kubejs.typings.Info;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.common.util.Lazy;

import slimeknights.mantle.data.loadable.Loadables;
import slimeknights.mantle.registration.deferred.FluidDeferredRegister;
import slimeknights.tconstruct.fluids.block.MobEffectLiquidBlock;

public class MobEffectLiquidBlockBuilder extends BuilderBase<Block> {
    public transient int mapColor = 0;
    public transient int lightLevel = 0;
    public transient int amplifier = 0;
    /**
     * Duration in game ticks, as MobEffectInstance takes it, so the default of 100 lasts five
     * seconds at 20 ticks per second.
     */
    public transient int duration = 100;
    public ResourceLocation fluid;
    /**
     * Starts null; mobEffect() is its only setter, and the key is read only when the effect
     * supplier runs.
     */
    public ResourceLocation mobEffect;
    public MobEffectLiquidBlockBuilder(ResourceLocation id) {
        super(id);
        fluid = id;
        mobEffect = null;
    }

    @Override
    public RegistryInfo getRegistryType() {
        return RegistryInfo.BLOCK;
    }

    @Info("Sets the MobEffectLiquidBlock's mapColor, number is between 0 and 63. Default is 0.")
    public MobEffectLiquidBlockBuilder mapColor(int mapColor) {
        this.mapColor = mapColor;
        return this;
    }
    @Info("Sets the MobEffectLiquidBlock's lightLevel, normal ranges are between 0 and 15. Default is 0.")
    public MobEffectLiquidBlockBuilder lightLevel(int lightLevel) {
        this.lightLevel = lightLevel;
        return this;
    }
    @Info("Sets the MobEffectLiquidBlock's Effect's amplifier. Default is 0.")
    public MobEffectLiquidBlockBuilder amplifier(int amplifier) {
        this.amplifier = amplifier;
        return this;
    }
    @Info("Sets the MobEffectLiquidBlock's Effect's duration. Default is 100.")
    public MobEffectLiquidBlockBuilder duration(int duration) {
        this.duration = duration;
        return this;
    }
    @Info("Sets the MobEffectLiquidBlock's Fluid's ResourceLocation. Default is equal to block's")
    public MobEffectLiquidBlockBuilder fluid(ResourceLocation fluid) {
        this.fluid = fluid;
        return this;
    }
    @Info("Sets the MobEffectLiquidBlock's MobEffect's ResourceLocation.")
    public MobEffectLiquidBlockBuilder mobEffect(ResourceLocation mobEffect) {
        this.mobEffect = mobEffect;
        return this;
    }
    @Override
    public Block createObject() {
        // Each run of the effect supplier looks the effect up by key again and returns a fresh
        // MobEffectInstance with the builder's duration and amplifier at that moment; because the
        // Lazy is created inside each call, nothing is cached between calls.
        return new MobEffectLiquidBlock(
                TConstructKubeJSPlugin.fluidSupplier(fluid),
                FluidDeferredRegister.createProperties(MapColor.m_284175_(mapColor),lightLevel),
                () -> new MobEffectInstance(Lazy.of(() -> Loadables.MOB_EFFECT.fromKey(mobEffect,"effect")).get(),duration,amplifier));
    }
}
