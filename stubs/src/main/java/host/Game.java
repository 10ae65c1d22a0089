// Stand-in host: the running single-player game: the integrated server's level, the client's level, players, ticks.
package host;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class Game {
    public final ClientLevel clientLevel = new ClientLevel();
    public final ServerLevel serverLevel = new ServerLevel(clientLevel);
    public final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> creativeTabs = new LinkedHashMap<>();

    Game() {
        Minecraft.m_91087_().f_91073_ = clientLevel;
    }

    public ServerPlayer player(String name) {
        ServerPlayer player = new ServerPlayer(serverLevel, name);
        serverLevel.m_7967_(player);
        return player;
    }

    public void tick() {
        serverLevel.tick();
        clientLevel.tick();
    }
}
