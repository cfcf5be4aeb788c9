/*
 * Stand-in for the Hytale server: what a store registry holds as a system.
 */
package com.hypixel.hytale.component.system;

public interface ISystem<S> {
}
