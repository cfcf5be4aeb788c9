/*
 * Stand-in for the Hytale server: a system told when one component type is added to, replaced on
 * or removed from an entity matching its query.
 */
package com.hypixel.hytale.component.system;

import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;

public abstract class RefChangeSystem<S, C> implements ISystem<S> {
    public abstract Query<S> getQuery();

    public abstract ComponentType<S, C> componentType();

    public abstract void onComponentAdded(Ref<S> ref, C component, Store<S> store, CommandBuffer<S> commandBuffer);

    public abstract void onComponentSet(Ref<S> ref, C oldComponent, C newComponent, Store<S> store, CommandBuffer<S> commandBuffer);

    public abstract void onComponentRemoved(Ref<S> ref, C component, Store<S> store, CommandBuffer<S> commandBuffer);
}
