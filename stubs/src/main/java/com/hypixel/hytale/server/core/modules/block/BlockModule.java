/*
 * Stand-in for the Hytale server: finds the block entity at a block position, and its components.
 */
package com.hypixel.hytale.server.core.modules.block;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.chunk.section.BlockSection;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;

public class BlockModule {
    public static Ref<ChunkStore> getBlockEntity(Store<ChunkStore> store, Ref<ChunkStore> sectionRef, int x, int y, int z) {
        BlockSection section = store.getComponent(sectionRef, BlockSection.getComponentType());
        return section == null ? null : section.getBlockEntity(x, y, z);
    }

    public static <T> T getComponent(ComponentType<ChunkStore, T> type, World world, int x, int y, int z) {
        ChunkStore chunkStore = world.getChunkStore();
        Ref<ChunkStore> sectionRef = chunkStore.getChunkSectionReferenceAtBlock(x, y, z);
        Ref<ChunkStore> blockRef = sectionRef == null ? null : getBlockEntity(chunkStore.getStore(), sectionRef, x, y, z);
        return blockRef == null ? null : chunkStore.getStore().getComponent(blockRef, type);
    }
}
