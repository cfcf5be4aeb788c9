/*
 * Stand-in for the Hytale server: a change to one slot, with the stack left in it.
 */
package com.hypixel.hytale.server.core.inventory.transaction;

import com.hypixel.hytale.server.core.inventory.ItemStack;

public record SlotTransaction(boolean succeeded, short slot, ItemStack slotAfter) implements Transaction {
    public short getSlot() {
        return slot;
    }

    public ItemStack getSlotAfter() {
        return slotAfter;
    }
}
