/*
 * Lets scripts define a Tinkers' burning liquid block, collecting map color, light level, burn
 * time, damage and a fluid key through chainable setters, and builds the block when the registry
 * asks for it. The fluid defaults to the block's own id and is looked up lazily, so a missing or
 * non-flowing fluid fails only when the block first reads it.
 */
package com.telvivo.tconstructkubejs.kubejs.builder;

import com.telvivo.tconstructkubejs.kubejs.TConstructKubeJSPlugin;

import dev.latvian.mods.kubejs.registry.BuilderBase;
import dev.latvian.mods.kubejs.registry.RegistryInfo;
import dev.latvian.mods.kubejs.typings.Info;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.MapColor;

import slimeknights.mantle.registration.deferred.FluidDeferredRegister;
import slimeknights.tconstruct.fluids.block.BurningLiquidBlock;

public class BurningLiquidBlockBuilder extends BuilderBase<Block> {

    public transient int mapColor = 0;
    public transient int lightLevel = 0;
    public transient int burnTime = 15;
    public transient float damage = 4f;
    /**
     * Starts as the block id, so block foo:oil uses fluid foo:oil unless fluid() is called.
     */
    public ResourceLocation fluid;
    public BurningLiquidBlockBuilder(ResourceLocation id) {
        super(id);
        fluid = id;
    }

    @Override
    public RegistryInfo getRegistryType() {
        return RegistryInfo.BLOCK;
    }

    @Info("Sets the BurningLiquidBlock's mapColor, number is between 0 and 63. Default is 0.")
    public BurningLiquidBlockBuilder mapColor(int mapColor) {
        this.mapColor = mapColor;
        return this;
    }
    @Info("Sets the BurningLiquidBlock's lightLevel, normal ranges are between 0 and 15. Default is 0.")
    public BurningLiquidBlockBuilder lightLevel(int lightLevel) {
        this.lightLevel = lightLevel;
        return this;
    }
    @Info("Sets the BurningLiquidBlock's burnTime. Default is 15.")
    public BurningLiquidBlockBuilder burnTime(int burnTime) {
        this.burnTime = burnTime;
        return this;
    }
    @Info("Sets the BurningLiquidBlock's damage. Default is 4.0.")
    public BurningLiquidBlockBuilder damage(float damage) {
        this.damage = damage;
        return this;
    }
    @Info("Sets the BurningLiquidBlock's Fluid's ResourceLocation. Default is equal to block's")
    public BurningLiquidBlockBuilder fluid(ResourceLocation fluid) {
        this.fluid = fluid;
        return this;
    }
    @Override
    public Block createObject() {
        // The mapColor number goes to MapColor to pick the color, and together with lightLevel it
        // feeds Mantle's fluid block properties; burnTime and damage go straight to the block.
        return new BurningLiquidBlock(
                TConstructKubeJSPlugin.fluidSupplier(fluid),
                FluidDeferredRegister.createProperties(MapColor.m_284175_(mapColor),lightLevel),
                burnTime,damage);
    }
}
