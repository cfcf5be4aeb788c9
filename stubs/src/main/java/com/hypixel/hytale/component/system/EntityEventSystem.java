/*
 * Stand-in for the Hytale server: a system that a store hands each event of its class that is sent
 * to an entity matching its query.
 */
package com.hypixel.hytale.component.system;

import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;

public abstract class EntityEventSystem<S, E> implements ISystem<S> {
    private final Class<E> eventType;

    protected EntityEventSystem(Class<E> eventType) {
        this.eventType = eventType;
    }

    public Class<E> getEventType() {
        return eventType;
    }

    public abstract Query<S> getQuery();

    public abstract void handle(int index, ArchetypeChunk<S> archetypeChunk, Store<S> store, CommandBuffer<S> commandBuffer, E event);
}
