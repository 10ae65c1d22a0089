/*
 * Attaches a PlayerFoodHistory to every player through Provider and carries it across entity
 * clones by copying. Each finished eating of a qualifying item on the server is recorded in the
 * history. The whole history is then pushed to that player's client with SyncFoodHistoryPacket,
 * which also happens on login, respawn and dimension change. When a record adds a new unique food,
 * AttributeBonusHandler recomputes the modifiers, and a reached milestone can trigger a sound and
 * particles, each switched by ModConfig.
 */
package com.raltatix.largestomach.capability;

import com.raltatix.largestomach.LargeStomach;
import com.raltatix.largestomach.ModConfig;
import com.raltatix.largestomach.handler.AttributeBonusHandler;
import com.raltatix.largestomach.history.PlayerFoodHistory;
import com.raltatix.largestomach.item.AbstractLunchBoxItem;
import com.raltatix.largestomach.network.NetworkHandler;
import com.raltatix.largestomach.network.SyncFoodHistoryPacket;

import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Mod.EventBusSubscriber(modid = LargeStomach.MODID)
public class FoodHistoryCapability {

    /**
     * The empty anonymous CapabilityToken subclass lets CapabilityManager capture the generic type
     * PlayerFoodHistory.
     */
    public static final Capability<PlayerFoodHistory> CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
    public static final ResourceLocation IDENTIFIER = ResourceLocation.fromNamespaceAndPath(LargeStomach.MODID, "food_history");

    public static LazyOptional<PlayerFoodHistory> get(Player player) {
        return player.getCapability(CAPABILITY);
    }

    /**
     * The packet carries the complete history, not a delta. If the player has no capability,
     * nothing is sent.
     */
    public static void sync(ServerPlayer player) {
        get(player).ifPresent(cap ->
                NetworkHandler.sendToPlayer(
                        new SyncFoodHistoryPacket(cap.getHistory()),
                        player
                )
        );
    }

    @SubscribeEvent
    public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
        // Each Player gets its own Provider, and therefore its own separate history instance.
        if (event.getObject() instanceof Player) {
            event.addCapability(IDENTIFIER, new Provider());
        }
    }

    /**
     * The event is not filtered by cause, so the history is copied for every clone, whether or not
     * the player died.
     */
    @SubscribeEvent
    public static void onPlayerClone(PlayerEvent.Clone event) {
        Player original = event.getOriginal();
        Player newPlayer = event.getEntity();

        // The old player's capabilities are already invalidated; revive them long enough to copy the history
        original.reviveCaps();
        get(original).ifPresent(oldCap ->
                get(newPlayer).ifPresent(newCap ->
                        newCap.setHistory(oldCap.getHistory())
                )
        );
        // The old entity's capabilities are returned to the invalidated state once the copy is
        // done.
        original.invalidateCaps();
    }

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            sync(serverPlayer);
        }
    }

    @SubscribeEvent
    public static void onItemEatFinished(LivingEntityUseItemEvent.Finish event) {
        // Client-side finish events stop here, so each eating is recorded once, by the server.
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        ItemStack stack = event.getItem();
        // Lunch box items themselves are never recorded by this handler.
        if (stack.m_41720_() instanceof AbstractLunchBoxItem) return;
        if (stack.m_41619_() || !stack.m_41720_().m_41472_()) return;

        get(player).ifPresent(cap -> {
            ItemStack foodToRecord = stack.m_255036_(1);
            long currentTick = player.m_9236_().m_46467_();
            // The configured maximum size is passed on each call. The boolean result reports
            // whether the food was new to the history.
            boolean isNewUnique = cap.recordFood(foodToRecord, currentTick, ModConfig.maxFoodHistorySize);

            // Eating a food already in the history skips the modifier recompute and any milestone
            // effects.
            if (isNewUnique) {
                boolean milestoneReached = AttributeBonusHandler.updateAllFoodModifiers(player);
                // Effects need both a milestone reported by updateAllFoodModifiers and the level
                // flag being false. Each effect is then gated by its own config switch.
                if (milestoneReached && !player.m_9236_().f_46443_) {
                    if (ModConfig.shouldPlayMilestoneSounds) {
                        playSound(player);
                    }
                    if (ModConfig.shouldSpawnMilestoneParticles) {
                        spawnParticles(player, ParticleTypes.f_123750_, 12);
                    }
                }
            }
            // Sync runs after every recorded eating, not only after unique ones, so the client's
            // copy tracks each new entry.
            sync(player);
        });
    }

    @SubscribeEvent
    public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            sync(serverPlayer);
        }
    }

    @SubscribeEvent
    public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            sync(serverPlayer);
        }
    }

    /**
     * The sound plays at the player's position in the PLAYERS category, at volume and pitch 1.0.
     */
    private static void playSound(Player player) {
        player.m_9236_().m_5594_(
                null,
                player.m_20183_(),
                SoundEvents.f_12275_,
                SoundSource.PLAYERS,
                1.0F, 1.0F
        );
    }

    /**
     * Particles are sent only when the level is a ServerLevel; otherwise nothing happens. They use
     * a spread of 0.5 on each axis and speed 0.0, with the height raised by a second value read
     * from the player.
     */
    private static void spawnParticles(Player player, ParticleOptions type, int count) {
        if (player.m_9236_() instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    type,
                    player.m_20185_(), player.m_20186_() + player.m_20192_(), player.m_20189_(),
                    count,
                    0.5, 0.5, 0.5,
                    0.0
            );
        }
    }

    /**
     * Owns a single history per attached entity, with the LazyOptional handing out that same
     * instance.
     */
    public static class Provider implements ICapabilitySerializable<CompoundTag> {

        private final PlayerFoodHistory instance = new PlayerFoodHistory();
        private final LazyOptional<PlayerFoodHistory> optional = LazyOptional.of(() -> instance);

        @NotNull
        @Override
        public <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, @Nullable Direction side) {
            // orEmpty returns the wrapped optional only when the requested capability is
            // CAPABILITY. Any other request gets an empty result.
            return CAPABILITY.orEmpty(cap, optional);
        }

        @Override
        public CompoundTag serializeNBT() {
            // Saving and loading are delegated to the history itself, so the Provider adds no keys
            // of its own to the tag.
            return instance.serializeNBT();
        }

        @Override
        public void deserializeNBT(CompoundTag nbt) {
            instance.deserializeNBT(nbt);
        }

        /**
         * After this call the shared optional reports empty to anyone holding it.
         */
        public void invalidate() {
            optional.invalidate();
        }
    }
}
