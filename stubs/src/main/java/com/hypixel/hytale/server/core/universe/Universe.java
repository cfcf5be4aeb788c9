/*
 * Stand-in for the Hytale server: the running server's worlds, players and the registries that
 * plugins fill.
 */
package com.hypixel.hytale.server.core.universe;

import com.hypixel.hytale.component.ComponentRegistry;
import com.hypixel.hytale.event.EventRegistry;
import com.hypixel.hytale.server.core.NameMatching;
import com.hypixel.hytale.server.core.command.system.CommandRegistry;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Universe {
    private static Universe current;

    private final CommandRegistry commandRegistry = new CommandRegistry();
    private final EventRegistry eventRegistry = new EventRegistry();
    private final ComponentRegistry<EntityStore> entityStoreRegistry = new ComponentRegistry<>();
    private final ComponentRegistry<ChunkStore> chunkStoreRegistry = new ComponentRegistry<>();
    private final Map<String, World> worlds = new LinkedHashMap<>();
    private final List<PlayerRef> players = new ArrayList<>();

    /** Becomes the universe that get returns. */
    public Universe() {
        current = this;
    }

    public static Universe get() {
        return current;
    }

    public CommandRegistry getCommandRegistry() {
        return commandRegistry;
    }

    public EventRegistry getEventRegistry() {
        return eventRegistry;
    }

    public ComponentRegistry<EntityStore> getEntityStoreRegistry() {
        return entityStoreRegistry;
    }

    public ComponentRegistry<ChunkStore> getChunkStoreRegistry() {
        return chunkStoreRegistry;
    }

    public World addWorld(String name) {
        World world = new World(name, entityStoreRegistry, chunkStoreRegistry);
        worlds.put(name, world);
        return world;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public List<PlayerRef> getPlayers() {
        return players;
    }

    /**
     * The matching argument is ignored in this stub: only an exact, case-sensitive username is
     * found, unlike the server, whose lookup follows the NameMatching mode it is given.
     */
    public PlayerRef getPlayer(String username, NameMatching matching) {
        return players.stream().filter(p -> p.getUsername().equals(username)).findFirst().orElse(null);
    }
}
