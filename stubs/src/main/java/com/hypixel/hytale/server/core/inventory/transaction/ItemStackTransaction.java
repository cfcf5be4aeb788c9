/*
 * Stand-in for the Hytale server: a stack added or removed across several slots.
 */
package com.hypixel.hytale.server.core.inventory.transaction;

import java.util.List;

public record ItemStackTransaction(boolean succeeded, List<SlotTransaction> slotTransactions) implements Transaction {
    public List<SlotTransaction> getSlotTransactions() {
        return slotTransactions;
    }
}
