/*
 * Stand-in for the Hytale server: what a system reads the store through while it runs.
 */
package com.hypixel.hytale.component;

public class CommandBuffer<S> {
    private final Store<S> store;

    CommandBuffer(Store<S> store) {
        this.store = store;
    }

    public <T> T getComponent(Ref<S> ref, ComponentType<S, T> type) {
        return store.getComponent(ref, type);
    }
}
