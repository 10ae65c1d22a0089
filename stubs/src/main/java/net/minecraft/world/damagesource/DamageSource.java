// Stand-in for Minecraft: where damage comes from.
package net.minecraft.world.damagesource;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    private final String type;
    private final Entity direct;
    private final Entity causing;

    public DamageSource(String type, Entity direct, Entity causing) {
        this.type = type;
        this.direct = direct;
        this.causing = causing;
    }

    public Entity m_7639_() { // getEntity
        return causing;
    }

    public Entity m_7640_() { // getDirectEntity
        return direct;
    }

    /**
     * Checks names added to the tag; Minecraft checks the damage type holder.
     */
    public boolean m_269533_(TagKey<DamageSource> tag) { // is
        return tag.contains(type);
    }
}
