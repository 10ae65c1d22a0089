/*
 * Registers the mod's content with Tinkers' Construct and Forge under the tinkersancient
 * namespace: modifiers built from local classes, modifiers registered by name only, two tool
 * definitions and two particle types. Other classes read these static fields. For example, the
 * shock effect takes its particle from shockParticle, so the registers have to run before those
 * fields are used.
 */
package com.evlavan.tinkersancient.contents;

import com.evlavan.tinkersancient.modifiers.DeathTrilogyModifier;
import com.evlavan.tinkersancient.modifiers.HardeningModifier;
import com.evlavan.tinkersancient.modifiers.IsomerModifier;
import com.evlavan.tinkersancient.modifiers.MultiChargeModifier;
import com.evlavan.tinkersancient.modifiers.armor.ArmorIsomerModifier;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import slimeknights.mantle.registration.deferred.SynchronizedDeferredRegister;
import slimeknights.tconstruct.library.modifiers.Modifier;
import slimeknights.tconstruct.library.modifiers.ModifierId;
import slimeknights.tconstruct.library.modifiers.util.DynamicModifier;
import slimeknights.tconstruct.library.modifiers.util.ModifierDeferredRegister;
import slimeknights.tconstruct.library.modifiers.util.StaticModifier;
import slimeknights.tconstruct.library.tools.definition.ToolDefinition;

public class TinkersAncientModifiers {

    /**
     * Every StaticModifier and DynamicModifier field below is created through this one register,
     * so each name must be unique within the namespace.
     */
    public static ModifierDeferredRegister MODIFIERS = ModifierDeferredRegister.create("tinkersancient");

    /**
     * Static entries pair a name with a constructor reference, so the register builds the modifier
     * object rather than this line.
     */
    public static StaticModifier<Modifier> isomer = MODIFIERS.register("isomer", IsomerModifier::new);

    public static StaticModifier<Modifier> hardening = MODIFIERS.register("hardening", HardeningModifier::new);
    public static StaticModifier<Modifier> multi_charge = MODIFIERS.register("multi_charge", MultiChargeModifier::new);
    public static StaticModifier<Modifier> death_trilogy = MODIFIERS.register("death_trilogy", DeathTrilogyModifier::new);

    //armor
    public static StaticModifier<Modifier> isomer_armor = MODIFIERS.register("isomer_armor", ArmorIsomerModifier::new);

    /**
     * Dynamic entries pass only a name; this file supplies no modifier class for them.
     */
    public static final DynamicModifier swift = MODIFIERS.registerDynamic("swift");
    public static final DynamicModifier bold_move = MODIFIERS.registerDynamic("bold_move");

    public static final DynamicModifier force_unbound = MODIFIERS.registerDynamic("force_unbound");
    public static final DynamicModifier rock_solid = MODIFIERS.registerDynamic("rock_solid");
    public static final DynamicModifier smashing_force = MODIFIERS.registerDynamic("smashing_force");
    public static final DynamicModifier exhilaration = MODIFIERS.registerDynamic("exhilaration");
    public static final DynamicModifier relentless = MODIFIERS.registerDynamic("relentless");
    public static final DynamicModifier gales_blessing = MODIFIERS.registerDynamic("gales_blessing");
    public static final DynamicModifier lightning_flash = MODIFIERS.registerDynamic("lightning_flash");
    public static final DynamicModifier unscathed = MODIFIERS.registerDynamic("unscathed");

    public static final DynamicModifier rapid_return = MODIFIERS.registerDynamic("rapid_return");

    //tool definitions
    public static final ToolDefinition Staff = ToolDefinition.create(TinkersAncientItems.STAFF);
    /**
     * Created from the GLAIVE reference in TinkersAncientItems, just as Staff is created from
     * STAFF.
     */
    public static final ToolDefinition Glaive = ToolDefinition.create(TinkersAncientItems.GLAIVE);

    //particles
    public static SynchronizedDeferredRegister<ParticleType<?>> PARTICLE_TYPES = SynchronizedDeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, "tinkersancient");
    /**
     * The supplier builds each particle type lazily, when the particle register runs.
     */
    public static final RegistryObject<SimpleParticleType> shockParticle = PARTICLE_TYPES.register("shock", ()-> new SimpleParticleType(true));
    public static final RegistryObject<SimpleParticleType> seeThroughParticle = PARTICLE_TYPES.register("see_through", ()-> new SimpleParticleType(true));

    /**
     * Builds a ModifierId in the tinkersancient namespace from a bare name.
     */
    private static ModifierId id(String name) { return new ModifierId("tinkersancient", name); }
}
