/*
 * Stand-in for the Hytale server: sent to an entity that took damage, with the amount and the
 * index of its cause in the DamageCause asset map.
 */
package com.hypixel.hytale.server.core.modules.entity.damage;

public class Damage {
    private final int damageCauseIndex;
    private final float amount;

    public Damage(int damageCauseIndex, float amount) {
        this.damageCauseIndex = damageCauseIndex;
        this.amount = amount;
    }

    public int getDamageCauseIndex() {
        return damageCauseIndex;
    }

    public float getAmount() {
        return amount;
    }
}
