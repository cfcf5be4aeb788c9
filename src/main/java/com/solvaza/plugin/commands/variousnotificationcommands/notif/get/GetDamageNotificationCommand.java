/*
 * Reports the stored damage notification setting back to the command sender and changes nothing.
 * execute looks up "damageNotification" in VariousNotificationStorage, formats it through
 * MotherMessage.say and sends the result on the command context. SetDamageNotificationCommand
 * registers an instance of this class as its usage variant, passing only a description.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.notif.get;

import com.solvaza.plugin.mother.MotherMessage;
import com.solvaza.plugin.storage.VariousNotificationStorage;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.DefaultArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;

import java.util.concurrent.CompletableFuture;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class GetDamageNotificationCommand extends AbstractCommand {

    private final DefaultArg<String> getArg = this.withDefaultArg("Get", "Get the notification state: ", ArgTypes.STRING, null, "");

    public GetDamageNotificationCommand(@NullableDecl String description) {
        super(description);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        // The lookup key must stay identical to the one SetDamageNotificationCommand writes, so a
        // change made there shows up in this reply.
        commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("damageNotification")));
        // The nullable return annotation permits null; all work is done synchronously before
        // returning.
        return null;
    }
}
