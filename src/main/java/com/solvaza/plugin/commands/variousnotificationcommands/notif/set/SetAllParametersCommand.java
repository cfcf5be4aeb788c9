/*
 * Applies one state word to every notification setting at once. execute reads the required set
 * argument, passes it to VariousNotification.setAllParameter, and only when that call returns true
 * replies with the full listing from VariousNotificationStorage, the same text
 * ListParametersCommand produces. When the call returns false, this method sends nothing itself.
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

public class SetAllParametersCommand extends AbstractCommand {

    /**
     * A required string argument, so the command framework must supply it before execute runs; the
     * nonNull validator is attached to it as well.
     */
    private final RequiredArg<String> setArg = this.withRequiredArg("set", "Set the notification state: on/true (enable), off/false (disable), or toggle (switch ON/OFF)", ArgTypes.STRING)
            .addValidator(Validators.nonNull())
            ;

    public SetAllParametersCommand(@NullableDecl String name, @NullableDecl String description) {
        super(name, description);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        String isActivated = this.setArg.get(commandContext);
        // The listing is fetched only after the update returns, so a successful run shows the new
        // states rather than the old ones.
        if(VariousNotification.setAllParameter(isActivated)) {
            commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters()));
        }
        // Null is permitted by the nullable return annotation; everything above runs
        // synchronously.
        return null;
    }
}
