/*
 * Stand-in for the Hytale server: a system that a store runs on each tick.
 */
package com.hypixel.hytale.component.system.tick;

import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.system.ISystem;

public abstract class TickingSystem<S> implements ISystem<S> {
    public abstract void tick(float dt, int systemIndex, Store<S> store);
}
