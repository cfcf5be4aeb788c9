/*
 * Stand-in for the Hytale server: the parts of a player's inventory, each an item container; the
 * hotbar also knows which of its slots is in hand.
 */
package com.hypixel.hytale.server.core.inventory;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.inventory.container.ItemContainer;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public abstract class InventoryComponent {
    private final ItemContainer inventory;

    protected InventoryComponent(int capacity) {
        this.inventory = new ItemContainer((short) capacity);
    }

    public ItemContainer getInventory() {
        return inventory;
    }

    public static class Armor extends InventoryComponent {
        private static final ComponentType<EntityStore, Armor> TYPE = new ComponentType<>("Armor");

        public Armor() {
            super(4);
        }

        public static ComponentType<EntityStore, Armor> getComponentType() {
            return TYPE;
        }
    }

    public static class Hotbar extends InventoryComponent {
        private static final ComponentType<EntityStore, Hotbar> TYPE = new ComponentType<>("Hotbar");

        /**
         * The active slot is fixed at 0 in this stub, so getActiveItem always reads the first
         * hotbar slot, unlike the game, where the slot in hand follows the player's selection.
         */
        private final byte activeSlot = 0;

        public Hotbar() {
            super(9);
        }

        public static ComponentType<EntityStore, Hotbar> getComponentType() {
            return TYPE;
        }

        public byte getActiveSlot() {
            return activeSlot;
        }

        public ItemStack getActiveItem() {
            return getInventory().getItemStack(activeSlot);
        }
    }
}
