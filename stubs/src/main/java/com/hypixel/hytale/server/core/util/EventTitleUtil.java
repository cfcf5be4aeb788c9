/*
 * Stand-in for the Hytale server: shows a player an on-screen event title, printed with the
 * player's name.
 */
package com.hypixel.hytale.server.core.util;

import com.hypixel.hytale.protocol.packets.interface_.EventTitleStyle;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.universe.PlayerRef;

public class EventTitleUtil {
    public static void showEventTitleToPlayer(PlayerRef playerRef, Message title, Message subtitle, EventTitleStyle style,
                                              String icon, float duration, float fadeIn, float fadeOut) {
        System.out.println("-> " + playerRef.getUsername() + " [title]: " + title.getAnsiMessage() + " " + subtitle.getAnsiMessage());
    }
}
