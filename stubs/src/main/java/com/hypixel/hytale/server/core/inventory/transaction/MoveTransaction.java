/*
 * Stand-in for the Hytale server: items moved between two containers, as the removal from one
 * and the addition to the other.
 */
package com.hypixel.hytale.server.core.inventory.transaction;

public record MoveTransaction<T extends Transaction>(boolean succeeded, MoveType moveType, SlotTransaction removeTransaction, T addTransaction) implements Transaction {
    public MoveType getMoveType() {
        return moveType;
    }

    public SlotTransaction getRemoveTransaction() {
        return removeTransaction;
    }

    public T getAddTransaction() {
        return addTransaction;
    }
}
