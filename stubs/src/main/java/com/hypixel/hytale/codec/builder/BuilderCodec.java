/*
 * Stand-in for the Hytale server: a codec that builds its value from a supplier; with no fields
 * declared, decoding yields what the supplier gives.
 */
package com.hypixel.hytale.codec.builder;

import com.hypixel.hytale.codec.Codec;

import java.util.function.Supplier;

import org.bson.BsonValue;

public class BuilderCodec<T> implements Codec<T> {
    private final Supplier<T> supplier;

    private BuilderCodec(Supplier<T> supplier) {
        this.supplier = supplier;
    }

    public static <T> Builder<T> builder(Class<T> type, Supplier<T> supplier) {
        return new Builder<>(supplier);
    }

    @Override
    public T decode(BsonValue value) {
        return supplier.get();
    }

    public static class Builder<T> {
        private final Supplier<T> supplier;

        private Builder(Supplier<T> supplier) {
            this.supplier = supplier;
        }

        public BuilderCodec<T> build() {
            return new BuilderCodec<>(supplier);
        }
    }
}
