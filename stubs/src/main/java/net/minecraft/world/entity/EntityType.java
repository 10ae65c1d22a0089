// Stand-in for Minecraft: a kind of entity, its factory and size.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    public static final EntityType<net.minecraft.world.entity.player.Player> f_20532_ = // PLAYER
           
            Builder.<net.minecraft.world.entity.player.Player>m_20704_(null, MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("player");

    public static final EntityType<net.minecraft.world.entity.boss.enderdragon.EnderDragon> f_20565_ = // ENDER_DRAGON
            Builder.<net.minecraft.world.entity.boss.enderdragon.EnderDragon>m_20704_(net.minecraft.world.entity.boss.enderdragon.EnderDragon::new, MobCategory.MONSTER)
                    .m_20699_(16f, 8f).m_20712_("ender_dragon");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    private final String name;

    private EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String name) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.name = name;
    }

    public boolean m_204039_(net.minecraft.tags.TagKey<EntityType<?>> tag) { // is
        return tag.contains(this);
    }

    public T create(Level level) {
        // For the player type the factory is null, so this throws, unlike Minecraft, whose player
        // type has a factory that gives null.
        return factory.create(this, level);
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return name;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6f, height = 1.8f;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) { // of
            return new Builder<>(factory, category);
        }

        public Builder<T> m_20699_(float width, float height) { // sized
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Ignores the range, as the next two setters ignore their values, unlike Minecraft, which
         * stores each of them in the built type.
         */
        public Builder<T> m_20702_(int range) { // clientTrackingRange
            return this;
        }

        public Builder<T> m_20717_(int interval) { // updateInterval
            return this;
        }

        public Builder<T> setShouldReceiveVelocityUpdates(boolean value) {
            return this;
        }

        public EntityType<T> m_20712_(String name) { // build
            return new EntityType<>(factory, category, width, height, name);
        }
    }
}
