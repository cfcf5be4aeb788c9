/*
 * Stand-in for the Hytale server: the validators the plugin attaches to its command arguments.
 * insideRange includes both ends.
 */
package com.hypixel.hytale.codec.validation;

public final class Validators {
    public static <T> Validator<T> nonNull() {
        return value -> value == null ? "must not be null" : null;
    }

    public static <T extends Comparable<T>> Validator<T> insideRange(T min, T max) {
        return value -> value.compareTo(min) < 0 || value.compareTo(max) > 0
                ? "must be inside [" + min + ";" + max + "]" : null;
    }
}
