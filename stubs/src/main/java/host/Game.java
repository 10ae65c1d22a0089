// Stand-in host: the running single-player game: the integrated server's level, the client's level, players joining,
// respawning and changing dimension, ticks.
package host;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class Game {
    public final ClientLevel clientLevel = new ClientLevel();
    public final ServerLevel serverLevel = new ServerLevel(clientLevel);
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> creativeTabs = new LinkedHashMap<>();

    Game() {
        Minecraft.m_91087_().f_91073_ = clientLevel;
    }

    /** A player logs in; the client plays as the player who logged in last. */
    public ServerPlayer player(String name) {
        ServerPlayer player = join(new ServerPlayer(serverLevel, name));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    private ServerPlayer join(ServerPlayer player) {
        serverLevel.m_7967_(player);
        Minecraft.m_91087_().f_91074_ = new LocalPlayer(clientLevel, player);
        return player;
    }

    /** The player comes back after death as a new player made from the old one. */
    public ServerPlayer respawn(ServerPlayer old) {
        old.m_146870_();
        old.invalidateCaps();
        ServerPlayer player = new ServerPlayer(serverLevel, old.toString());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
        join(player);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    public void changeDimension(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
    }

    public void tick() {
        serverLevel.tick();
        clientLevel.tick();
    }
}
