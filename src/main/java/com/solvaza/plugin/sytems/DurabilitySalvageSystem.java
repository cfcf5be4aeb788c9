/*
 * Tracks one salvage session per player and, whenever a player uses a bench whose item container is
 * not yet tracked, registers a change listener on that container. Each successful
 * container transaction is unwrapped recursively down to single-slot changes. Any slot whose
 * resulting stack carries a "LastDurability" double in its metadata is written back with its
 * metadata cleared. Sessions live in a concurrent map keyed by player. Tracked containers live in
 * a synchronized weak-keyed map, so a container that is no longer referenced elsewhere drops out
 * of it.
 */
package com.solvaza.plugin.sytems;

import com.hypixel.hytale.builtin.crafting.component.ProcessingBenchBlock;
import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.event.EventPriority;
import com.hypixel.hytale.logger.HytaleLogger;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.inventory.container.ItemContainer;
import com.hypixel.hytale.server.core.inventory.transaction.ItemStackTransaction;
import com.hypixel.hytale.server.core.inventory.transaction.ListTransaction;
import com.hypixel.hytale.server.core.inventory.transaction.MoveTransaction;
import com.hypixel.hytale.server.core.inventory.transaction.MoveType;
import com.hypixel.hytale.server.core.inventory.transaction.SlotTransaction;
import com.hypixel.hytale.server.core.inventory.transaction.Transaction;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bson.BsonDocument;

public class DurabilitySalvageSystem {

    private static final HytaleLogger LOGGER = HytaleLogger.forEnclosingClass();

    private static final String BENCH_ID = "Salvagebench";

    private final Map<UUID, SalvageSession> sessions = new ConcurrentHashMap<>();

    public void startSession(UUID playerId, ProcessingBenchBlock bench) {
        // A player who already has a session keeps it, and a later call with a different bench
        // still registers that bench below.
        if (!sessions.containsKey(playerId)) {
            SalvageSession session = new SalvageSession(playerId);
            sessions.put(playerId, session);
        }

        // Per-bench listener (for items placed directly on the bench UI)
        if (!trackedContainers.containsKey(bench.getItemContainer())) {
            // The tracked-container check keeps this to one listener per container. A second
            // listener would run every transaction through the stripping logic twice.
            bench.getItemContainer().registerChangeEvent(
                    EventPriority.NORMAL,
                    event -> onBenchItemChange(bench, event)
            );
            trackedContainers.put(bench.getItemContainer(), true);
        }
    }

    private final Map<ItemContainer, Boolean> trackedContainers = Collections.synchronizedMap(new WeakHashMap<>());

    private void onBenchItemChange(ProcessingBenchBlock bench, ItemContainer.ItemContainerChangeEvent event) {
        processBenchTransaction(bench, event.container(), event.transaction());
    }

    private void processBenchTransaction(ProcessingBenchBlock bench, ItemContainer container, Transaction transaction) {
        // A failed transaction is dropped here, and so are all of its children, because recursion
        // only starts below this check.
        if (!transaction.succeeded()) return;

        if (transaction instanceof SlotTransaction) {
            handleBenchSlotChange(bench, container, (SlotTransaction) transaction);
        } else if (transaction instanceof ListTransaction<?>) {
            ListTransaction<?> listTx = (ListTransaction<?>) transaction;
            // Only list entries that are themselves transactions are recursed into. Any other
            // entry is skipped.
            for (Object child : listTx.getList()) {
                if (child instanceof Transaction) {
                    processBenchTransaction(bench, container, (Transaction) child);
                }
            }
        } else if (transaction instanceof MoveTransaction<?>) {
            MoveTransaction<?> moveTx = (MoveTransaction<?>) transaction;
            // For a move into this container only the add half is examined, and for a move out
            // only the remove half. Any other move type is ignored.
            if (moveTx.getMoveType() == MoveType.MOVE_TO_SELF) {
                if (moveTx.getAddTransaction() != null) {
                    processBenchTransaction(bench, container, moveTx.getAddTransaction());
                }
            } else if (moveTx.getMoveType() == MoveType.MOVE_FROM_SELF) {
                if (moveTx.getRemoveTransaction() != null) {
                    processBenchTransaction(bench, container, moveTx.getRemoveTransaction());
                }
            }
        } else if (transaction instanceof ItemStackTransaction) {
            ItemStackTransaction stackTx = (ItemStackTransaction) transaction;
            for (Transaction child : stackTx.getSlotTransactions()) {
                processBenchTransaction(bench, container, child);
            }
        }
    }

    private void handleBenchSlotChange(ProcessingBenchBlock bench, ItemContainer container, SlotTransaction transaction) {
        ItemStack newItem = transaction.getSlotAfter();
        short slot = transaction.getSlot();
        // Null, empty or durability-free stacks are left alone. A stack whose metadata holds
        // LastDurability = 12.5 is rewritten in the same slot with no metadata. If that write
        // raises another change event, the new stack lacks the key and is not rewritten again.
        if (newItem != null && !newItem.isEmpty() && hasDurability(newItem)) {
            // Strip transient durability immediately
            ItemStack stripped = newItem.withMetadata((BsonDocument) null);
            container.setItemStackForSlot(slot, stripped);
        }
    }

    private boolean hasDurability(ItemStack item) {
        // Only the presence of the key matters. A stored value of 0.0 still counts as having
        // durability.
        return item.getFromMetadataOrNull("LastDurability", Codec.DOUBLE) != null;
    }

    /**
     * Pairs an item id with a metadata document and the wall-clock time in milliseconds at
     * construction.
     */
    private static class FloatingRestore {
        final String itemId;
        final BsonDocument metadata;
        final long timestamp;

        public FloatingRestore(String itemId, BsonDocument metadata) {
            this.itemId = itemId;
            this.metadata = metadata;
            this.timestamp = System.currentTimeMillis();
        }
    }

    /**
     * A copy-on-write list, so each write copies the backing array and an iteration sees a fixed
     * snapshot.
     */
    private final List<FloatingRestore> floatingRestores = new CopyOnWriteArrayList<>();

    /**
     * Holds only the player id. Being present in the sessions map is what startSession checks.
     */
    private record SalvageSession(UUID playerId) {
    }
}
