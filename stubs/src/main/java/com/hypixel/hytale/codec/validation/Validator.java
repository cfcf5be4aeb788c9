/*
 * Stand-in for the Hytale server: checks one value; returns why it is refused, or null.
 */
package com.hypixel.hytale.codec.validation;

public interface Validator<T> {
    String check(T value);
}
