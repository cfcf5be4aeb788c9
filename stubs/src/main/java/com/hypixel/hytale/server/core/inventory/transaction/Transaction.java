/*
 * Stand-in for the Hytale server: a change made to an item container.
 */
package com.hypixel.hytale.server.core.inventory.transaction;

public interface Transaction {
    boolean succeeded();
}
