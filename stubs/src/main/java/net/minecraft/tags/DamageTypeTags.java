// Stand-in for Minecraft: damage type tags (their members are damage type names).
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageSource;

public class DamageTypeTags {
    public static final TagKey<DamageSource> f_268524_ = TagKey.create("damage_type", "is_explosion"); // IS_EXPLOSION
}
