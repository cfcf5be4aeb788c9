/*
 * Stand-in for the Hytale server: a piece of data that an entity of a store of type S holds.
 */
package com.hypixel.hytale.component;

public interface Component<S> extends Cloneable {
    Component<S> clone();
}
