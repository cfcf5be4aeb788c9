/*
 * Stand-in for the Hytale server: what a chunk section knows of its blocks: the filler value of
 * each cell of a multi-block structure (0 for a cell that is its own origin) and the block entity
 * at each origin.
 */
package com.hypixel.hytale.server.core.universe.world.chunk.section;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;

import java.util.HashMap;
import java.util.Map;

import org.joml.Vector3i;

public class BlockSection {
    private static final ComponentType<ChunkStore, BlockSection> TYPE = new ComponentType<>("BlockSection");

    private final Map<Vector3i, Integer> fillers = new HashMap<>();
    private final Map<Vector3i, Ref<ChunkStore>> blockEntities = new HashMap<>();

    public static ComponentType<ChunkStore, BlockSection> getComponentType() {
        return TYPE;
    }

    public int getFiller(int x, int y, int z) {
        return fillers.getOrDefault(new Vector3i(x, y, z), 0);
    }

    public void setFiller(int x, int y, int z, int filler) {
        fillers.put(new Vector3i(x, y, z), filler);
    }

    public Ref<ChunkStore> getBlockEntity(int x, int y, int z) {
        return blockEntities.get(new Vector3i(x, y, z));
    }

    public void setBlockEntity(int x, int y, int z, Ref<ChunkStore> blockEntity) {
        blockEntities.put(new Vector3i(x, y, z), blockEntity);
    }
}
