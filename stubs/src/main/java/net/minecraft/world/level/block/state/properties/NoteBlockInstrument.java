// Stand-in for Minecraft: note block instruments and their sounds.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

/**
 * Only two instruments here; Minecraft's enum has many more.
 */
public enum NoteBlockInstrument {
    BELL("bell"), CHIME("chime");

    private final Holder<SoundEvent> sound;

    NoteBlockInstrument(String name) {
        this.sound = new Holder<>(new SoundEvent(new ResourceLocation("block.note_block." + name)));
    }

    public Holder<SoundEvent> m_263188_() { // getSoundEvent
        return sound;
    }
}
