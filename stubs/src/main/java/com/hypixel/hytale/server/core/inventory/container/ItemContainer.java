/*
 * Stand-in for the Hytale server: a fixed number of item slots. Each write is a slot transaction
 * that is handed to every registered change listener.
 */
package com.hypixel.hytale.server.core.inventory.container;

import com.hypixel.hytale.event.EventPriority;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.inventory.transaction.SlotTransaction;
import com.hypixel.hytale.server.core.inventory.transaction.Transaction;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ItemContainer {
    private final ItemStack[] slots;
    private final List<Consumer<ItemContainerChangeEvent>> listeners = new ArrayList<>();

    public ItemContainer(short capacity) {
        this.slots = new ItemStack[capacity];
    }

    public short getCapacity() {
        return (short) slots.length;
    }

    public ItemStack getItemStack(short slot) {
        return slots[slot];
    }

    public SlotTransaction setItemStackForSlot(short slot, ItemStack itemStack) {
        slots[slot] = itemStack;
        SlotTransaction transaction = new SlotTransaction(true, slot, itemStack);
        for (Consumer<ItemContainerChangeEvent> listener : List.copyOf(listeners)) {
            listener.accept(new ItemContainerChangeEvent(this, transaction));
        }
        return transaction;
    }

    public void registerChangeEvent(EventPriority priority, Consumer<ItemContainerChangeEvent> listener) {
        listeners.add(listener);
    }

    public record ItemContainerChangeEvent(ItemContainer container, Transaction transaction) {
    }
}
