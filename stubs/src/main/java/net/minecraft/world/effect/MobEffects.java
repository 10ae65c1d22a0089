// Stand-in for Minecraft: the vanilla effects the mods name (registered by the host under their ids).
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect POISON = new MobEffect();
    public static final MobEffect REGENERATION = new MobEffect();
    public static final MobEffect ABSORPTION = new MobEffect();
    public static final MobEffect f_19597_ = new MobEffect(); // MOVEMENT_SLOWDOWN
}
