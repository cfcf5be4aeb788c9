/*
 * Stand-in for the Hytale server: the look of an on-screen event title.
 */
package com.hypixel.hytale.protocol.packets.interface_;

public enum EventTitleStyle {
    Default
}
