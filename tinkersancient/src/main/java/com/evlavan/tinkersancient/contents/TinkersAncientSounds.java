/*
 * Declares the mod's sound events as enum constants and registers them on the mod event bus. Each
 * constant builds its SoundEvent once, in its constructor, from either an explicit path or its own
 * lowercased name. registerSounds later hands every one of them to the sound registry.
 */
package com.evlavan.tinkersancient.contents;

import java.util.Locale;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "tinkersancient", bus = Mod.EventBusSubscriber.Bus.MOD)
public enum TinkersAncientSounds {
    HEAVY_CORE_BREAK("block.heavy_core.break"),
    HEAVY_CORE_STEP("block.heavy_core.step"),
    GLAIVE_ATTACK(),
    SEE_THROUGH();

    private static SoundEvent createEvent(final String soundName) {
        return SoundEvent.m_262824_(new ResourceLocation("tinkersancient", soundName));
    }

    private final SoundEvent sound;

    TinkersAncientSounds(final String soundName) {
        this.sound = createEvent(soundName);
    }

    TinkersAncientSounds() {
        // Locale.US keeps the lowercase name stable whatever the default locale is; GLAIVE_ATTACK
        // becomes glaive_attack.
        this.sound = createEvent(this.name().toLowerCase(Locale.US));
    }

    @SubscribeEvent
    public static void registerSounds(final RegisterEvent event) {
        // The register event fires once per registry, so sounds are added only on the pass for
        // this key.
        if (event.getRegistryKey() == Registries.f_256840_) {
            for (final TinkersAncientSounds sound : TinkersAncientSounds.values()) {
                ForgeRegistries.SOUND_EVENTS.register(sound.sound.m_11660_(), sound.getSound());
            }
        }
    }

    public SoundEvent getSound() {
        return this.sound;
    }
}
