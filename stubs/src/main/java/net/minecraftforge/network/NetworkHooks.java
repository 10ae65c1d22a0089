// Stand-in for Forge: opens a menu on the server and, from the extra data written, its copy and screen on the client.
package net.minecraftforge.network;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int nextContainerId;

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        // One counter for all players that never wraps; Forge uses each player's own wrapping
        // counter.
        int id = ++nextContainerId;
        AbstractContainerMenu menu = provider.m_7208_(id, player.m_150109_(), player);
        player.containerMenu = menu;
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        // The extra data is not size-checked; Forge throws past 32600 bytes.
        extraData.accept(buf);
        LocalPlayer client = Minecraft.m_91087_().f_91074_;
        if (client != null && client.server == player) {
            client.containerMenu = menu.getType().create(id, client.m_150109_(), buf);
            MenuScreens.create(client.containerMenu, client.m_150109_(), provider.m_5446_());
        }
    }
}
