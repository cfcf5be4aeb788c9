/*
 * Reports the stored player-join notification setting to the command sender without modifying it.
 * execute reads the "playerConnectedNotification" entry from VariousNotificationStorage, formats
 * it with MotherMessage.say and sends it on the command context. SetPlayerJoinNotificationCommand
 * registers an instance of this class as its usage variant, built with a description only.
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

public class GetPlayerJoinNotificationCommand extends AbstractCommand {

    private final DefaultArg<String> getArg = this.withDefaultArg("Get", "Get the notification state: ", ArgTypes.STRING, null, "");

    public GetPlayerJoinNotificationCommand(@NullableDecl String description) {
        super(description);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        // The key is "playerConnectedNotification", not a name derived from the class; it must
        // match what SetPlayerJoinNotificationCommand writes.
        commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("playerConnectedNotification")));
        // The nullable return annotation allows null; the reply is already sent when this returns.
        return null;
    }
}
