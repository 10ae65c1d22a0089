/*
 * Carries one hit on a dummy from server to client. The value constructor builds it, encode writes
 * the fields, and the buffer constructor reads them back. handle then adds the damage to the dummy
 * with that id in the client's view.
 */
package com.dalravan.testdummy.network.packets;

import com.dalravan.testdummy.entity.TestDummyEntity;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 伤害显示数据包 - 服务端发往客户端
 */
public class DamageDisplayPacket {
    private final int entityId;
    private final float damage;
    private final double x, y, z;

    public DamageDisplayPacket(int entityId, float damage, double x, double y, double z) {
        this.entityId = entityId;
        this.damage = damage;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public DamageDisplayPacket(FriendlyByteBuf buf) {
        // Reads in exactly the order encode writes: an int, a float, then three doubles, 32 bytes
        // in all; reordering either side garbles every field.
        this(buf.readInt(), buf.readFloat(), buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(entityId);
        buf.writeFloat(damage);
        buf.writeDouble(x);
        buf.writeDouble(y);
        buf.writeDouble(z);
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // Deferred onto the main game thread, because network handlers run on another thread.
        ctx.get().enqueueWork(() -> {
            // 客户端：找到假人并添加伤害记录
            if (Minecraft.m_91087_().f_91073_ != null
                    && Minecraft.m_91087_().f_91073_.getEntity(entityId) instanceof TestDummyEntity dummy) {
                dummy.addDamageRecord(damage);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
