/*
 * Stand-in for the Hytale server: turns a stored BSON value back into a Java value.
 */
package com.hypixel.hytale.codec;

import org.bson.BsonValue;

public interface Codec<T> {
    Codec<Double> DOUBLE = value -> value.asNumber().doubleValue();

    T decode(BsonValue value);
}
