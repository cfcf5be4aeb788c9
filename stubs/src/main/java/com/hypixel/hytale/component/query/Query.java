/*
 * Stand-in for the Hytale server: tells which entities, by the components they hold, a system
 * concerns.
 */
package com.hypixel.hytale.component.query;

import com.hypixel.hytale.component.Archetype;

public interface Query<S> {
    boolean test(Archetype<S> archetype);

    @SafeVarargs
    static <S> Query<S> and(Query<S>... queries) {
        return archetype -> {
            for (Query<S> query : queries) {
                if (!query.test(archetype)) return false;
            }
            return true;
        };
    }
}
