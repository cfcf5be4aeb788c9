/*
 * Reports the stored player-disconnect notification setting to the sender and leaves it unchanged.
 * execute looks up "playerDisconnectedNotification" in VariousNotificationStorage, wraps it with
 * MotherMessage.say and replies through the command context. Its constructor takes only a
 * description, matching the form the set commands use when they attach get commands as usage
 * variants.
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

public class GetPlayerUnjoinedNotificationCommand extends AbstractCommand {

    private final DefaultArg<String> getArg = this.withDefaultArg("Get", "Get the notification state: ", ArgTypes.STRING, null, "");

    public GetPlayerUnjoinedNotificationCommand(@NullableDecl String description) {
        super(description);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        // The storage key is "playerDisconnectedNotification", which differs from the class name's
        // wording; any command that writes this setting must use the same key.
        commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("playerDisconnectedNotification")));
        // Null is allowed by the nullable return annotation; sending happens synchronously before
        // this point.
        return null;
    }
}
