/*
 * Stand-in for the Hytale server: the set of component types an entity holds. As a query it
 * matches every entity holding at least these types, so the empty archetype matches all.
 */
package com.hypixel.hytale.component;

import com.hypixel.hytale.component.query.Query;

import java.util.Set;

public class Archetype<S> implements Query<S> {
    private final Set<ComponentType<S, ?>> types;

    Archetype(Set<ComponentType<S, ?>> types) {
        this.types = types;
    }

    public static <S> Archetype<S> empty() {
        return new Archetype<>(Set.of());
    }

    public boolean contains(ComponentType<S, ?> type) {
        return types.contains(type);
    }

    @Override
    public boolean test(Archetype<S> archetype) {
        return archetype.types.containsAll(types);
    }
}
