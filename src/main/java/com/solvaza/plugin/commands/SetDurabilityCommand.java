/*
 * Debug-only command, with alias "sd", that sets the durability of the item in the caller's active
 * hotbar slot to a given percentage of that item's maximum. The new stack is passed through
 * VariousNotification.messageDurability, and whatever that returns is written back into the same
 * slot.
 */
package com.solvaza.plugin.commands;

import com.solvaza.plugin.VariousNotificationPlugin;
import com.solvaza.plugin.core.VariousNotification;
import com.hypixel.hytale.codec.validation.Validators;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;
import com.hypixel.hytale.server.core.command.system.basecommands.AbstractPlayerCommand;
import com.hypixel.hytale.server.core.inventory.InventoryComponent;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public class SetDurabilityCommand extends AbstractPlayerCommand {
    private final RequiredArg<Double> durabilityArg;

    public SetDurabilityCommand(@NonNullDecl String name, @NonNullDecl String description) {
        super(name, description);

        // The validator keeps the argument within 0 to 100, so the computed durability stays
        // between zero and the item's maximum.
        this.durabilityArg= withRequiredArg("durability","double [0.0;100.00] ", ArgTypes.DOUBLE)
            .addValidator(Validators.insideRange(0d,100d));
        addAliases("sd");
    }

    @Override
    protected void execute(@NonNullDecl CommandContext commandContext, @NonNullDecl Store<EntityStore> store, @NonNullDecl Ref<EntityStore> ref, @NonNullDecl PlayerRef playerRef, @NonNullDecl World world) {
        // Without debug mode the command does nothing and sends no reply.
        if(!VariousNotificationPlugin.getDebugMod()) return;

        InventoryComponent.Hotbar hotbar = store.getComponent(ref, InventoryComponent.Hotbar.getComponentType());
        if(hotbar == null) return;
        byte slot = hotbar.getActiveSlot();
        // -1 means no slot is active.
        if (slot == -1) return;

        ItemStack item = hotbar.getActiveItem();
        if (item == null) return;

        Double durability = this.durabilityArg.get(commandContext);

        // The percentage is scaled to the item's own maximum; for example, 25 on an item with a
        // maximum of 200 gives 0.25 × 200 = 50.
        item = item.withDurability((durability/100) *item.getMaxDurability());
        // The byte slot is widened to short for the inventory call. The hotbar changes only
        // through this write; the reassigned item alone does not alter it.
        hotbar.getInventory().setItemStackForSlot(slot, VariousNotification.messageDurability(item, playerRef,0));
    }
}
