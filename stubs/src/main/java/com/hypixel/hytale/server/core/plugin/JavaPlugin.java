/*
 * Stand-in for the Hytale server: the base of a plugin. Its registries are the universe's, so what
 * setup registers is kept and used by the running server.
 */
package com.hypixel.hytale.server.core.plugin;

import com.hypixel.hytale.component.ComponentRegistry;
import com.hypixel.hytale.event.EventRegistry;
import com.hypixel.hytale.server.core.command.system.CommandRegistry;
import com.hypixel.hytale.server.core.universe.Universe;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.nio.file.Path;

public abstract class JavaPlugin {
    private final JavaPluginInit init;

    protected JavaPlugin(JavaPluginInit init) {
        this.init = init;
    }

    protected void setup() {
    }

    public Path getDataDirectory() {
        return init.getDataDirectory();
    }

    public CommandRegistry getCommandRegistry() {
        return Universe.get().getCommandRegistry();
    }

    public EventRegistry getEventRegistry() {
        return Universe.get().getEventRegistry();
    }

    public ComponentRegistry<EntityStore> getEntityStoreRegistry() {
        return Universe.get().getEntityStoreRegistry();
    }

    public ComponentRegistry<ChunkStore> getChunkStoreRegistry() {
        return Universe.get().getChunkStoreRegistry();
    }
}
