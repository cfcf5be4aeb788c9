/*
 * Entity-store component that declares a speed multiplier and a duration, both doubles, with a
 * static accessor for its ComponentType.
 */
package com.solvaza.plugin.components;

import com.hypixel.hytale.component.Component;
import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SpeedBootComponent implements Component<EntityStore> {

    private double multiplier;

    private double duration;

    private static ComponentType<EntityStore, SpeedBootComponent> SpeedBootComponentType;

    public SpeedBootComponent(final double multiplier, final double duration) {

    }

    @Override
    public @NullableDecl Component<EntityStore> clone() {
        return null;
    }

    /**
     * Returns the static SpeedBootComponentType field. Because it is static, it is one value
     * shared by all instances, and it stays null until something stores a type there.
     */
    public static ComponentType<EntityStore, SpeedBootComponent> GetComponentType() {
        return SpeedBootComponentType;
    }
}
