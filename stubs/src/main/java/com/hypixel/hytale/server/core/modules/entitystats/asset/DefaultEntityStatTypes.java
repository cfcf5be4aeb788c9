/*
 * Stand-in for the Hytale server: the index of each built-in stat type.
 */
package com.hypixel.hytale.server.core.modules.entitystats.asset;

public class DefaultEntityStatTypes {
    public static int getHealth() {
        return 0;
    }
}
