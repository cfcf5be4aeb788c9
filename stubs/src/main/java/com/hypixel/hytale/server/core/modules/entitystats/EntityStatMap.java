/*
 * Stand-in for the Hytale server: an entity's stats, by stat type index.
 */
package com.hypixel.hytale.server.core.modules.entitystats;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class EntityStatMap {
    private static final ComponentType<EntityStore, EntityStatMap> TYPE = new ComponentType<>("EntityStatMap");

    private final EntityStatValue[] values;

    public EntityStatMap(EntityStatValue... values) {
        this.values = values;
    }

    public static ComponentType<EntityStore, EntityStatMap> getComponentType() {
        return TYPE;
    }

    public EntityStatValue get(int index) {
        return index >= 0 && index < values.length ? values[index] : null;
    }
}
