// Stand-in for Minecraft: an entity in a level, with its id, position, synched data, capabilities and saved data.
package net.minecraft.world.entity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import host.Seen;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private int id = NEXT_ID.incrementAndGet();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData(); // entityData
    private double x, y, z;
    private float yRot;
    private boolean removed;
    private boolean silent;
    private Vec3 deltaMovement = Vec3.f_82478_;
    protected boolean onGround;
    public final RandomSource f_19796_ = new RandomSource(NEXT_ID.get()); // random
    private boolean noGravity;
    public int f_19797_; // tickCount
    public int f_19802_; // invulnerableTime
    public boolean f_19812_; // hasImpulse
    public boolean f_19864_; // hurtMarked
    private final Map<ResourceLocation, ICapabilityProvider> capabilities;
    private boolean capabilitiesValid = true;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        capabilities = event.getCapabilities();
    }

    public <T> LazyOptional<T> getCapability(Capability<T> capability) {
        for (ICapabilityProvider provider : capabilitiesValid ? capabilities.values() : List.<ICapabilityProvider>of()) {
            LazyOptional<T> found = provider.getCapability(capability, null);
            if (found.isPresent()) {
                return found;
            }
        }
        return LazyOptional.empty();
    }

    public void invalidateCaps() {
        capabilitiesValid = false;
    }

    public void reviveCaps() {
        capabilitiesValid = true;
    }

    protected abstract void m_8097_(); // defineSynchedData

    protected abstract void m_7378_(CompoundTag tag); // readAdditionalSaveData

    protected abstract void m_7380_(CompoundTag tag); // addAdditionalSaveData

    public EntityType<?> m_6095_() { // getType
        return type;
    }

    public int m_19879_() { // getId
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Level m_9236_() { // level
        return level;
    }

    public Level m_20193_() { // level
        return level;
    }

    /**
     * Makes a new instance per call here; Minecraft returns the level's shared damageSources.
     */
    public DamageSources m_269291_() { // damageSources
        return new DamageSources();
    }

    public boolean m_20067_() { // isSilent
        return silent;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public boolean m_5833_() { // isSpectator
        return false;
    }

    public void m_20242_(boolean noGravity) { // setNoGravity
        this.noGravity = noGravity;
    }

    public double m_20188_() { // getEyeY
        return y + m_20192_();
    }

    public boolean m_6084_() { // isAlive
        return !removed;
    }

    public SoundSource m_5720_() { // getSoundSource
        return SoundSource.NEUTRAL;
    }

    public BlockPos m_20097_() { // getOnPos
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y - 0.2), (int) Math.floor(z));
    }

    public Vec3 m_20184_() { // getDeltaMovement
        return deltaMovement;
    }

    public void m_20334_(double dx, double dy, double dz) { // setDeltaMovement
        deltaMovement = new Vec3(dx, dy, dz);
    }

    public void m_5997_(double dx, double dy, double dz) { // push
        deltaMovement = deltaMovement.add(dx, dy, dz);
        f_19812_ = true;
    }

    /**
     * Ignores pitch and always gives a flat vector here; Minecraft's look angle includes the x
     * rotation.
     */
    public Vec3 m_20154_() { // getLookAngle
        float yaw = (float) Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw), 0, Math.cos(yaw));
    }

    public boolean m_20096_() { // onGround
        return onGround;
    }

    public boolean isInFluidType() {
        return !level.m_6425_(m_20183_()).isEmpty();
    }

    public float m_20270_(Entity other) { // distanceTo
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    /**
     * Uses half the height and the level's random here; Minecraft scales by bounding-box width and
     * uses the entity's own random.
     */
    public double m_20208_(double scale) { // getRandomX
        return x + m_20206_() / 2 * (2 * level.f_46441_.m_188501_() - 1) * scale;
    }

    public double m_20187_() { // getRandomY
        return y + m_20206_() * level.f_46441_.m_188501_();
    }

    public double m_20262_(double scale) { // getRandomZ
        return z + m_20206_() / 2 * (2 * level.f_46441_.m_188501_() - 1) * scale;
    }

    public double m_20185_() { // getX
        return x;
    }

    public double m_20186_() { // getY
        return y;
    }

    public double m_20189_() { // getZ
        return z;
    }

    public void m_6034_(double x, double y, double z) { // setPos
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() { // blockPosition
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float m_20192_() { // getEyeHeight
        return m_20206_() * 0.85f;
    }

    public float m_146908_() { // getYRot
        return yRot;
    }

    public void m_146922_(float yRot) { // setYRot
        this.yRot = yRot;
    }

    public float m_20206_() { // getBbHeight
        return type.getHeight();
    }

    public boolean isRemoved() {
        return removed;
    }

    /**
     * Only sets the flag here; Minecraft's discard also removes the entity from its level.
     */
    public void m_146870_() { // discard
        removed = true;
    }

    /** Forge: the level has let go of it. */
    public void onRemovedFromWorld() {
    }

    /** A tick: moves by the motion, falls, and lands on the first block crossed that is not air or a liquid. */
    public void m_8119_() { // tick
        f_19797_++;
        if (f_19802_ > 0) {
            f_19802_--;
        }
        // Minecraft's Entity.tick only runs baseTick; here the base class itself moves, falls with
        // drag and lands.
        if (deltaMovement != Vec3.f_82478_ || !onGround) {
            double nx = x + deltaMovement.f_82479_, ny = y + deltaMovement.f_82480_, nz = z + deltaMovement.f_82481_;
            onGround = false;
            for (int by = (int) Math.floor(y - 0.2); deltaMovement.f_82480_ <= 0 && by >= (int) Math.floor(ny - 0.2) && !onGround; by--) {
                BlockPos below = new BlockPos((int) Math.floor(nx), by, (int) Math.floor(nz));
                onGround = !level.m_8055_(below).m_60795_() && level.m_6425_(below).isEmpty();
                ny = onGround ? by + 1 : ny;
            }
            m_6034_(nx, ny, nz);
            deltaMovement = onGround ? new Vec3(0, 0, 0)
                    : new Vec3(deltaMovement.f_82479_ * 0.91, (deltaMovement.f_82480_ - (noGravity ? 0 : 0.08)) * 0.98, deltaMovement.f_82481_ * 0.91);
        }
    }

    public boolean m_6469_(DamageSource source, float amount) { // hurt
        return false;
    }

    public InteractionResult m_6096_(Player player, InteractionHand hand) { // interact
        return InteractionResult.PASS;
    }

    /**
     * Ignores isSilent and only records the sound here; Minecraft skips silent entities and plays
     * through the level.
     */
    public void m_5496_(SoundEvent sound, float volume, float pitch) { // playSound
        if (sound != null && !level.f_46443_) {
            Seen.add("sound", sound, this, volume, pitch);
        }
    }

    @SuppressWarnings("unchecked")
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Writes only Forge caps and the subclass data here; Minecraft also saves position,
        // motion, rotation and UUID.
        CompoundTag caps = new CompoundTag();
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> saved) {
                caps.m_128365_(key.toString(), ((INBTSerializable<Tag>) saved).serializeNBT());
            }
        });
        tag.m_128365_("ForgeCaps", caps);
        m_7380_(tag);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public void load(CompoundTag tag) {
        CompoundTag caps = tag.m_128469_("ForgeCaps");
        capabilities.forEach((key, provider) -> {
            if (provider instanceof INBTSerializable<?> saved && caps.m_128441_(key.toString())) {
                ((INBTSerializable<CompoundTag>) saved).deserializeNBT(caps.m_128469_(key.toString()));
            }
        });
        m_7378_(tag);
    }
}
