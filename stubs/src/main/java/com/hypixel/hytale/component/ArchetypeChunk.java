/*
 * Stand-in for the Hytale server: the entities a system is handed, addressed by index.
 */
package com.hypixel.hytale.component;

import java.util.List;

public class ArchetypeChunk<S> {
    private final List<Ref<S>> refs;

    ArchetypeChunk(List<Ref<S>> refs) {
        this.refs = refs;
    }

    public Ref<S> getReferenceTo(int index) {
        return refs.get(index);
    }
}
