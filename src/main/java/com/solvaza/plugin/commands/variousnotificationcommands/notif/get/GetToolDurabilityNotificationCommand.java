/*
 * Reports the stored tool-durability notification setting to the sender without changing it.
 * execute reads "toolsNotification" from VariousNotificationStorage, wraps it with
 * MotherMessage.say and replies through the command context. SetDurabilityNotificationCommand
 * writes this same key, so this reply shows the result of that command's tool update.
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

public class GetToolDurabilityNotificationCommand extends AbstractCommand {

    private final DefaultArg<String> getArg = this.withDefaultArg("Get", "Get the notification state: ", ArgTypes.STRING, null, "");

    public GetToolDurabilityNotificationCommand(@NullableDecl String description) {
        super(description);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        // The key must stay identical to the "toolsNotification" key
        // SetDurabilityNotificationCommand writes, or that update would not show here.
        commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("toolsNotification")));
        // Null is permitted by the nullable return annotation; the reply was sent synchronously
        // above.
        return null;
    }
}
