/*
 * Stand-in for the Hytale server: names one kind of component in stores of type S. As a query it
 * matches the entities that hold that component.
 */
package com.hypixel.hytale.component;

import com.hypixel.hytale.component.query.Query;

public class ComponentType<S, T> implements Query<S> {
    private final String id;

    public ComponentType(String id) {
        this.id = id;
    }

    @Override
    public boolean test(Archetype<S> archetype) {
        return archetype.contains(this);
    }

    @Override
    public String toString() {
        return id;
    }
}
