/*
 * Stand-in for the Hytale server: a processing bench block, with its item container and the bench
 * it is.
 */
package com.hypixel.hytale.builtin.crafting.component;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.inventory.container.ItemContainer;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;

public class ProcessingBenchBlock {
    private static final ComponentType<ChunkStore, ProcessingBenchBlock> TYPE = new ComponentType<>("ProcessingBenchBlock");

    private final ItemContainer itemContainer;
    private final Bench bench;

    public ProcessingBenchBlock(ItemContainer itemContainer, Bench bench) {
        this.itemContainer = itemContainer;
        this.bench = bench;
    }

    public static ComponentType<ChunkStore, ProcessingBenchBlock> getComponentType() {
        return TYPE;
    }

    public ItemContainer getItemContainer() {
        return itemContainer;
    }

    public Bench getBench() {
        return bench;
    }

    public static class Bench {
        private final String id;

        public Bench(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
