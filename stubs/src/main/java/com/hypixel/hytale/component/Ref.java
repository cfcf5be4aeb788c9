/*
 * Stand-in for the Hytale server: a handle on one entity of a store; it stops being valid once the
 * entity is removed.
 */
package com.hypixel.hytale.component;

public class Ref<S> {
    private final Store<S> store;
    private boolean valid = true;

    Ref(Store<S> store) {
        this.store = store;
    }

    public Store<S> getStore() {
        return store;
    }

    public boolean isValid() {
        return valid;
    }

    void invalidate() {
        valid = false;
    }
}
