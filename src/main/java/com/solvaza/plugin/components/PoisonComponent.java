/*
 * Entity-store component marking a poisoned entity, with a static accessor for its ComponentType.
 */
package com.solvaza.plugin.components;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class PoisonComponent {

    private static ComponentType<EntityStore, PoisonComponent> PoisonComponentType;

    public static ComponentType<EntityStore, PoisonComponent> getComponentType() {
        return PoisonComponentType;
    }
}
