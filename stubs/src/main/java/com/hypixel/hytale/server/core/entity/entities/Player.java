/*
 * Stand-in for the Hytale server: marks an entity as a player.
 */
package com.hypixel.hytale.server.core.entity.entities;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class Player {
    private static final ComponentType<EntityStore, Player> TYPE = new ComponentType<>("Player");

    public static ComponentType<EntityStore, Player> getComponentType() {
        return TYPE;
    }
}
