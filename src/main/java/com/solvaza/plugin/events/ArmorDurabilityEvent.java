/*
 * Runs on every Damage event for player entities when "armorsNotification" is enabled and passes
 * each of the first four armor slots to VariousNotification.messageDurability along with the
 * player's ref. When that helper returns a stack, it is written back into the same slot of the
 * armor container. A null return leaves the slot untouched. The third argument, 1, is what
 * separates this call from the tool path, which passes 0.
 */
package com.solvaza.plugin.events;

import com.solvaza.plugin.core.VariousNotification;
import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.component.system.EntityEventSystem;
import com.hypixel.hytale.server.core.inventory.InventoryComponent;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.inventory.container.ItemContainer;
import com.hypixel.hytale.server.core.modules.entity.damage.Damage;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ArmorDurabilityEvent extends EntityEventSystem<EntityStore, Damage> {
    public ArmorDurabilityEvent() {
        super(Damage.class);
    }

    public void handle(int index,
                       @NonNullDecl ArchetypeChunk<EntityStore> archetypeChunk,
                       @NonNullDecl Store<EntityStore> store,
                       @NonNullDecl CommandBuffer<EntityStore> commandBuffer,
                       @NonNullDecl Damage damage) {
        // When the flag is off, armor slots are neither read nor rewritten.
        if (!VariousNotification.IsActived("armorsNotification")) return;
        Ref<EntityStore> ref = archetypeChunk.getReferenceTo(index);

        PlayerRef playerRef = commandBuffer.getComponent(ref, PlayerRef.getComponentType());
        if (playerRef == null) return;

        InventoryComponent.Armor armor = commandBuffer.getComponent(ref, InventoryComponent.Armor.getComponentType());
        if (armor == null) return;

        ItemContainer container = armor.getInventory();

        // Slots 0 through 3 are visited in order; an armor container with fewer slots would depend
        // on getItemStack's range handling.
        for (short slot = 0; slot < 4; slot++) {
            ItemStack piece = VariousNotification.messageDurability(container.getItemStack(slot), playerRef, 1);
            if (piece == null) continue;
            // The write-back stores whatever stack the helper returned, replacing the slot's
            // current stack.
            container.setItemStackForSlot(slot, piece);
        }
    }
    @NullableDecl
    public Query<EntityStore> getQuery() {
        // Only entities with a PlayerRef component are given this event.
        return PlayerRef.getComponentType();
    }
}
