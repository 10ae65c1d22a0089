// Stand-in for Minecraft: the attributes the mods use.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20, 1, 1024); // MAX_HEALTH
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0, 0, 1); // KNOCKBACK_RESISTANCE
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.7, 0, 1024); // MOVEMENT_SPEED
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0, 0, 30); // ARMOR
}
