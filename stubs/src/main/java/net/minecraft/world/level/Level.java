// Stand-in for Minecraft: a level: its blocks (air where none was set) and its entities, ticked in order.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.Seen;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements LevelAccessor {
    public final boolean f_46443_; // isClientSide
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public final RandomSource f_46441_ = new RandomSource(0); // random
    private long gameTime;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { // isClientSide
        return f_46443_;
    }

    public long m_46467_() { // getGameTime
        return gameTime;
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        m_6263_(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        if (!f_46443_) {
            Seen.add("sound", sound, x, y, z, volume, pitch);
        }
    }

    public BlockState m_8055_(BlockPos pos) { // getBlockState
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
        blocks.put(pos, state);
        return true;
    }

    public boolean m_7967_(Entity entity) { // addFreshEntity
        entities.put(entity.m_19879_(), entity);
        return true;
    }

    public Entity getEntity(int id) {
        return entities.get(id);
    }

    public List<Entity> getEntities() {
        return new ArrayList<>(entities.values());
    }

    public void tick() {
        gameTime++;
        for (Entity entity : getEntities()) {
            if (!entity.isRemoved()) {
                entity.m_8119_();
            }
        }
        entities.values().removeIf(Entity::isRemoved);
    }
}
