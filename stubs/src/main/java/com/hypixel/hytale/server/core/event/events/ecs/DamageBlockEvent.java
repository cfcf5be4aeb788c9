/*
 * Stand-in for the Hytale server: sent to an entity that hits a block, with the stack it holds.
 */
package com.hypixel.hytale.server.core.event.events.ecs;

import com.hypixel.hytale.server.core.inventory.ItemStack;

public class DamageBlockEvent {
    private final ItemStack itemInHand;

    public DamageBlockEvent(ItemStack itemInHand) {
        this.itemInHand = itemInHand;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }
}
