/*
 * Stand-in for the Hytale server: one stat of an entity, such as health, kept between 0 and its
 * maximum.
 */
package com.hypixel.hytale.server.core.modules.entitystats;

public class EntityStatValue {
    private final float max;
    private float value;

    public EntityStatValue(float value, float max) {
        this.value = value;
        this.max = max;
    }

    public float get() {
        return value;
    }

    public float getMax() {
        return max;
    }

    public void set(float value) {
        this.value = Math.max(0, Math.min(max, value));
    }
}
