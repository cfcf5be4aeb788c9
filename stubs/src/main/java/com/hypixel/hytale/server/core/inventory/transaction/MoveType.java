/*
 * Stand-in for the Hytale server: whether a move brings items into a container or takes them out.
 */
package com.hypixel.hytale.server.core.inventory.transaction;

public enum MoveType {
    MOVE_TO_SELF,
    MOVE_FROM_SELF
}
