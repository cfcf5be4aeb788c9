/*
 * Stand-in for the Hytale server: its start. It makes the world "Default", loads the plugins of
 * <folder>/mods, then reads console actions until "stop". The console's actions stand in for
 * what players do in the game:
 *   join <name>, leave <name>        a player enters or leaves the world
 *   /<command> ...                   a chat command from the console's player (the last who joined)
 *   as <name> /<command> ...         a chat command from that player
 */
package standin;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.NameMatching;
import com.hypixel.hytale.server.core.entity.UUIDComponent;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.event.events.player.PlayerDisconnectEvent;
import com.hypixel.hytale.server.core.event.events.player.PlayerReadyEvent;
import com.hypixel.hytale.server.core.inventory.InventoryComponent;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatMap;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatValue;
import com.hypixel.hytale.server.core.plugin.PluginManager;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.Universe;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

public class StandInServer {
    private final Universe universe = new Universe();
    private final World world = universe.addWorld("Default");
    private final Path modsDirectory;

    public StandInServer(Path folder) {
        this.modsDirectory = folder.resolve("mods");
    }

    public Path getModsDirectory() {
        return modsDirectory;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Path.of(args.length > 0 ? args[0] : "server"));
        PluginManager.loadMods(server.getModsDirectory());
        System.out.println("Stand-in server ready. Type stop to end.");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
    }

    /** Carries out one console line. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "" -> { }
            case "join" -> join(words[1]);
            case "leave" -> leave(player(words[1]));
            case "as" -> chat(player(words[1]), line.trim().split("\\s+", 3)[2]);
            default -> {
                if (words[0].startsWith("/")) chat(consolePlayer(), line);
                else System.out.println("Unknown action " + words[0]);
            }
        }
    }

    private PlayerRef player(String name) {
        PlayerRef player = universe.getPlayer(name, NameMatching.EXACT);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private PlayerRef consolePlayer() {
        List<PlayerRef> players = universe.getPlayers();
        if (players.isEmpty()) throw new IllegalStateException("no player has joined");
        return players.getLast();
    }

    private void chat(PlayerRef player, String line) {
        universe.getCommandRegistry().dispatch(player, line);
    }

    private void join(String name) {
        PlayerRef playerRef = new PlayerRef(name);
        Store<EntityStore> store = world.getEntityStore().getStore();
        Ref<EntityStore> ref = store.addEntity();
        store.addComponent(ref, PlayerRef.getComponentType(), playerRef);
        store.addComponent(ref, Player.getComponentType(), new Player());
        store.addComponent(ref, UUIDComponent.getComponentType(), new UUIDComponent(UUID.randomUUID()));
        store.addComponent(ref, InventoryComponent.Hotbar.getComponentType(), new InventoryComponent.Hotbar());
        store.addComponent(ref, InventoryComponent.Armor.getComponentType(), new InventoryComponent.Armor());
        store.addComponent(ref, EntityStatMap.getComponentType(), new EntityStatMap(new EntityStatValue(100, 100)));
        playerRef.setReference(ref);
        universe.getPlayers().add(playerRef);
        universe.getEventRegistry().dispatch(new PlayerReadyEvent(ref));
    }

    private void leave(PlayerRef player) {
        universe.getEventRegistry().dispatch(new PlayerDisconnectEvent(player));
        player.getReference().getStore().removeEntity(player.getReference());
        universe.getPlayers().remove(player);
    }
}
