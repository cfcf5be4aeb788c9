/*
 * Stand-in for the Hytale server: names one store-wide resource of type T in stores of type S.
 */
package com.hypixel.hytale.component;

public class ResourceType<S, T> {
}
