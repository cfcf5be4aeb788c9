/*
 * Stand-in for the Hytale server: a world's store of chunk data. Each section of 32 blocks a side
 * that holds something is an entity with a BlockSection; block entities are entities of their own.
 */
package com.hypixel.hytale.server.core.universe.world.storage;

import com.hypixel.hytale.component.ComponentRegistry;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.universe.world.chunk.section.BlockSection;

import java.util.HashMap;
import java.util.Map;

import org.joml.Vector3i;

public class ChunkStore {
    private final Store<ChunkStore> store;
    private final Map<Vector3i, Ref<ChunkStore>> sections = new HashMap<>();

    public ChunkStore(ComponentRegistry<ChunkStore> registry) {
        this.store = new Store<>(registry, this);
    }

    public Store<ChunkStore> getStore() {
        return store;
    }

    public Ref<ChunkStore> getChunkSectionReferenceAtBlock(int x, int y, int z) {
        return sections.get(new Vector3i(x >> 5, y >> 5, z >> 5));
    }

    /** The section holding that block, made when it is first needed. */
    public BlockSection getOrCreateSection(int x, int y, int z) {
        Ref<ChunkStore> ref = sections.computeIfAbsent(new Vector3i(x >> 5, y >> 5, z >> 5), key -> {
            Ref<ChunkStore> section = store.addEntity();
            store.addComponent(section, BlockSection.getComponentType(), new BlockSection());
            return section;
        });
        return store.getComponent(ref, BlockSection.getComponentType());
    }
}
