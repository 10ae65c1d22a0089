/*
 * Carries a food history list from server to client. encode writes the count and then each record
 * as NBT, decode reads them back in order, and handle replaces the local player's history on the
 * game thread.
 */
package com.raltatix.largestomach.network;

import com.raltatix.largestomach.capability.FoodHistoryCapability;
import com.raltatix.largestomach.history.FoodRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Server to client: the player's whole food history.
 */
public class SyncFoodHistoryPacket {
    private final List<FoodRecord> history;

    public SyncFoodHistoryPacket(List<FoodRecord> history) {
        this.history = history;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(history.size());
        for (FoodRecord record : history) {
            buf.writeNbt(record.encode());
        }
    }

    public static SyncFoodHistoryPacket decode(FriendlyByteBuf buf) {
        int size = buf.readInt();
        List<FoodRecord> history = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Records that fail to decode are dropped, so the decoded list can be shorter than the
            // written count.
            FoodRecord record = FoodRecord.decode(buf.readNbt());
            if (record != null) {
                history.add(record);
            }
        }
        return new SyncFoodHistoryPacket(history);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Deferred through enqueueWork so the capability changes on the game thread; if no local
        // player exists by then, the data is ignored.
        ctx.get().enqueueWork(() -> {
            if (Minecraft.m_91087_().f_91074_ != null) {
                FoodHistoryCapability.get(Minecraft.m_91087_().f_91074_).ifPresent(cap -> cap.setHistory(history));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
