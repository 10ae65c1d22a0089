// Stand-in for Minecraft: a level: its blocks (air where none was set) with their block entities, its biome, its
// entities ticked in order, its random, its game time and scheduled ticks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import host.Seen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public abstract class Level implements LevelAccessor {
    public final boolean f_46443_; // isClientSide
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    public final RandomSource f_46441_ = new RandomSource(0); // random
    public final List<BlockPos> scheduledTicks = new ArrayList<>();
    public Biome biome = new Biome(0.8f);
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

    public BiomeManager m_7062_() { // getBiomeManager
        return new BiomeManager(() -> biome);
    }

    /**
     * Any position gives the one biome field, where Minecraft looks the biome up per position.
     */
    public Holder<Biome> m_204166_(BlockPos pos) { // getBiome
        return new Holder<>(biome);
    }

    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        m_6263_(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, source, volume, pitch);
    }

    /** Heard on the client unless its player is the one left out. */
    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { // playSound
        LocalPlayer local = Minecraft.m_91087_().f_91074_;
        if (!f_46443_ && (local == null || local.server != except)) {
            Seen.add("sound", sound, x, y, z, volume, pitch);
        }
    }

    public void m_262808_(Player except, double x, double y, double z, Holder<SoundEvent> sound, SoundSource source,
                          float volume, float pitch, long seed) { // playSeededSound
        m_6263_(except, x, y, z, sound.m_203334_(), source, volume, pitch);
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) { // addParticle
        if (f_46443_) {
            Seen.add("particle", particle, x, y, z);
        }
    }

    public void m_142052_(BlockPos pos, BlockState state) { // addDestroyBlockEffect
        Seen.add("destroy block effect", pos, state);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return m_8055_(pos).getFluidState();
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
        // Only the position is kept; fluid and delay are ignored and nothing ticks later, unlike
        // Minecraft.
        scheduledTicks.add(pos);
    }

    /**
     * Returns true even for an unchanged state and makes a new block entity each time; Minecraft
     * returns false then and keeps the block entity when the block stays the same.
     */
    public boolean m_46597_(BlockPos pos, BlockState state) { // setBlockAndUpdate
        blocks.put(pos, state);
        blockEntities.remove(pos);
        if (state.m_60734_() instanceof EntityBlock entityBlock) {
            blockEntities.put(pos, entityBlock.m_142194_(pos, state));
        }
        return true;
    }

    /**
     * The drop flag is ignored and no break effect plays; Minecraft drops the block's items when
     * it is true.
     */
    public boolean m_46961_(BlockPos pos, boolean drop) { // destroyBlock
        return !m_8055_(pos).m_60795_() && m_46597_(pos, Blocks.f_50016_.m_49966_());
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
        getEntities().stream().filter(Entity::isRemoved).forEach(entity -> entities.remove(entity.m_19879_()).onRemovedFromWorld());
    }
}
