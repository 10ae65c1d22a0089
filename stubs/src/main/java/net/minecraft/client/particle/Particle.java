// Stand-in for Minecraft: a client particle: where it is and how long it lasts.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public class Particle {
    protected final ClientLevel f_107208_; // level
    protected double f_107212_, f_107213_, f_107214_; // x, y, z
    protected int f_107225_; // lifetime

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.f_107208_ = level;
        this.f_107212_ = x;
        this.f_107213_ = y;
        this.f_107214_ = z;
    }
}
