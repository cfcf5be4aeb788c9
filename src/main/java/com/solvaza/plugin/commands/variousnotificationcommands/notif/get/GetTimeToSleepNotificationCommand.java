/*
 * Reports the stored time-to-sleep notification setting back to the command sender as a read-only
 * query. execute fetches "timeToSleepNotification" from VariousNotificationStorage, formats it
 * through MotherMessage.say and sends it on the command context. Its constructor accepts only a
 * description, the form the set commands use when attaching get commands as usage variants.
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

public class GetTimeToSleepNotificationCommand extends AbstractCommand {

    private final DefaultArg<String> getArg = this.withDefaultArg("Get", "Get the notification state: ", ArgTypes.STRING, null, "");

    public GetTimeToSleepNotificationCommand(@NullableDecl String description) {
        super(description);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        // The key must match whatever code writes this setting, or the reply would show a
        // different or missing entry.
        commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("timeToSleepNotification")));
        // The nullable return annotation permits null; the message has already gone out
        // synchronously.
        return null;
    }
}
