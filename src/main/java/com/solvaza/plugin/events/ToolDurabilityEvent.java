/*
 * Handles block-damage events for players when "toolsNotification" is enabled and runs the held
 * tool through VariousNotification.messageDurability with mode 0. The stack reported by the event
 * is used only after confirming that the hotbar's active item has the same item id. Any stack the
 * helper returns is then written into the active hotbar slot.
 */
package com.solvaza.plugin.events;

import com.solvaza.plugin.core.VariousNotification;
import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.component.system.EntityEventSystem;
import com.hypixel.hytale.server.core.event.events.ecs.DamageBlockEvent;
import com.hypixel.hytale.server.core.inventory.InventoryComponent;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ToolDurabilityEvent extends EntityEventSystem<EntityStore, DamageBlockEvent> {
    public ToolDurabilityEvent() {
        super(DamageBlockEvent.class);
    }
    
    @NullableDecl
    public Query<EntityStore> getQuery() {
        // Only entities with a PlayerRef receive the event.
        return PlayerRef.getComponentType();
    }

    public void handle(int index,
                       @NonNullDecl ArchetypeChunk<EntityStore> archetypeChunk,
                       @NonNullDecl Store<EntityStore> store,
                       @NonNullDecl CommandBuffer<EntityStore> commandBuffer,
                       @NonNullDecl DamageBlockEvent damageBlockEvent) {
        if (!VariousNotification.IsActived("toolsNotification")) return;

        Ref<EntityStore> ref = archetypeChunk.getReferenceTo(index);

        PlayerRef playerRef = commandBuffer.getComponent(ref, PlayerRef.getComponentType());
        if (playerRef == null) return;

        // A bare-handed hit reports no item, so there is nothing to check.
        ItemStack itemStackDamage = damageBlockEvent.getItemInHand();
        if (itemStackDamage == null) return;

        InventoryComponent.Hotbar hotbar = commandBuffer.getComponent(ref, InventoryComponent.Hotbar.getComponentType());
        if (hotbar == null) return;

        byte slot = hotbar.getActiveSlot();
        // -1 means no active hotbar slot, so there is nowhere to write the result back.
        if (slot == -1) return;

        ItemStack itemHand = hotbar.getActiveItem();
        // Only the item ids are compared, so two stacks of the same item type match even if their
        // other fields differ.
        if (itemHand == null || !itemHand.getItemId().equals(itemStackDamage.getItemId())) return;

        // The helper receives the event's stack rather than the hotbar's, and a null result leaves
        // the slot untouched.
        ItemStack hand = VariousNotification.messageDurability(itemStackDamage, playerRef, 0);
        if (hand == null) return;
        // The byte slot is widened to the short index the container expects.
        hotbar.getInventory().setItemStackForSlot(slot, hand);
    }
}
