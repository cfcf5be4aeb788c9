/*
 * Reports the stored death notification setting to the sender as a read-only query. execute
 * fetches "deathNotification" from VariousNotificationStorage, formats it with MotherMessage.say
 * and replies through the command context. SetDeathNotificationCommand attaches an instance of
 * this class as a usage variant, constructed with a description alone.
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

public class GetDeathNotificationCommand extends AbstractCommand {

    private final DefaultArg<String> getArg = this.withDefaultArg("Get", "Get the notification state: ", ArgTypes.STRING, null, "");

    public GetDeathNotificationCommand(@NullableDecl String description) {
        super(description);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        // The key must match the one SetDeathNotificationCommand writes, or the two commands would
        // refer to different settings.
        commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("deathNotification")));
        // Null is permitted by the nullable return annotation; the message was sent synchronously
        // above.
        return null;
    }
}
