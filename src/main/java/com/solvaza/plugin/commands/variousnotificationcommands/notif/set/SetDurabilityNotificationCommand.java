/*
 * Applies one state word to both the armor and the tool durability notification settings. execute
 * reads the required set argument and calls VariousNotification.setParameter twice, first for
 * "armorsNotification" and then for "toolsNotification", replying with each stored entry only when
 * its own call returns true. Unlike the single-setting set commands, the constructor adds an alias
 * but attaches no get command as a usage variant.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.notif.set;

import com.solvaza.plugin.core.VariousNotification;
import com.solvaza.plugin.mother.MotherMessage;
import com.solvaza.plugin.storage.VariousNotificationStorage;
import com.hypixel.hytale.codec.validation.Validators;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;

import java.util.concurrent.CompletableFuture;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SetDurabilityNotificationCommand extends AbstractCommand {

    /**
     * Required string argument carrying the state word; the same value is applied to both settings
     * below.
     */
    private final RequiredArg<String> setArg = this.withRequiredArg("set", "Set the notification state: on/true (enable), off/false (disable), or toggle (switch ON/OFF)", ArgTypes.STRING)
            .addValidator(Validators.nonNull())
            ;

    public SetDurabilityNotificationCommand(@NullableDecl String name, @NullableDecl String description, @NullableDecl String alias) {
        super(name, description);
        // Only an alias is registered; no read-only usage variant is attached to this command.
        this.addAliases(alias);

    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        String isActivated = this.setArg.get(commandContext);
        // The two updates are independent: the tool update still runs when the armor update
        // returns false. For example, a true armor result and a false tool result give one reply
        // instead of two.
        if(VariousNotification.setParameter("armorsNotification", isActivated)) {
            commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("armorsNotification")));
        }
        // Uses the same "toolsNotification" key that GetToolDurabilityNotificationCommand reads,
        // so that command reflects this update.
        if(VariousNotification.setParameter("toolsNotification", isActivated)) {
            commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("toolsNotification")));
        }
        // The nullable return annotation allows null; both updates and any replies happen before
        // this point.
        return null;
    }
}
