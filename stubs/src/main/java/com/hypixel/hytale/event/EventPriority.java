/*
 * Stand-in for the Hytale server: the order in which listeners of one event run.
 */
package com.hypixel.hytale.event;

public enum EventPriority {
    NORMAL
}
