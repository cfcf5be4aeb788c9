/*
 * Stand-in for the Hytale server: how a player interacts with a block.
 */
package com.hypixel.hytale.protocol;

public enum InteractionType {
    Use
}
