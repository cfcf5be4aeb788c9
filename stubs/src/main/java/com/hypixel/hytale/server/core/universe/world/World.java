/*
 * Stand-in for the Hytale server: a world, with its entity store (which holds its clock), its
 * chunk store and its gameplay settings. A message sent to the world is printed with its name.
 */
package com.hypixel.hytale.server.core.universe.world;

import com.hypixel.hytale.component.ComponentRegistry;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.asset.type.gameplay.GameplayConfig;
import com.hypixel.hytale.server.core.modules.time.WorldTimeResource;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class World {
    private final String name;
    private final EntityStore entityStore;
    private final ChunkStore chunkStore;
    private final GameplayConfig gameplayConfig = new GameplayConfig();

    public World(String name, ComponentRegistry<EntityStore> entityStoreRegistry, ComponentRegistry<ChunkStore> chunkStoreRegistry) {
        this.name = name;
        this.entityStore = new EntityStore(this, entityStoreRegistry);
        this.chunkStore = new ChunkStore(chunkStoreRegistry);
        entityStore.getStore().putResource(WorldTimeResource.getResourceType(), new WorldTimeResource());
    }

    public EntityStore getEntityStore() {
        return entityStore;
    }

    public ChunkStore getChunkStore() {
        return chunkStore;
    }

    public GameplayConfig getGameplayConfig() {
        return gameplayConfig;
    }

    public void sendMessage(Message message) {
        System.out.println("-> world " + name + ": " + message.getAnsiMessage());
    }
}
