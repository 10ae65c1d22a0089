// Stand-in for Minecraft: the attributes the mods use (registered by the host under minecraft:<id>).
package net.minecraft.world.entity.ai.attributes;

import java.util.List;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20, 1, 1024); // MAX_HEALTH
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0, 0, 1); // KNOCKBACK_RESISTANCE
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.7, 0, 1024); // MOVEMENT_SPEED
    public static final Attribute f_22281_ = new Attribute("generic.attack_damage", 2, 0, 2048); // ATTACK_DAMAGE
    public static final Attribute f_22283_ = new Attribute("generic.attack_speed", 4, 0, 1024); // ATTACK_SPEED
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0, 0, 30); // ARMOR
    public static final Attribute LUCK = new Attribute("generic.luck", 0, -1024, 1024);

    public static final List<Attribute> ALL = List.of(f_22276_, f_22278_, f_22279_, f_22281_, f_22283_, f_22284_, LUCK);
}
