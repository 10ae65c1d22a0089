// Stand-in for Minecraft: the note block's pitches.
package net.minecraft.world.level.block;

public class NoteBlock {
    public static float m_276981_(int note) { // getPitchFromNote
        return (float) Math.pow(2.0, (note - 12) / 12.0);
    }
}
