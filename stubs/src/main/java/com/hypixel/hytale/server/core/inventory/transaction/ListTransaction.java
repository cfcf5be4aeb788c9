/*
 * Stand-in for the Hytale server: several changes made as one.
 */
package com.hypixel.hytale.server.core.inventory.transaction;

import java.util.List;

public record ListTransaction<T extends Transaction>(boolean succeeded, List<T> list) implements Transaction {
    public List<T> getList() {
        return list;
    }
}
