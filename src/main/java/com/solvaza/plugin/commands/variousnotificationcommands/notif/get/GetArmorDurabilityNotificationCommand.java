/*
 * Reports the stored armor-durability notification setting to whoever ran the command, without
 * changing it. execute reads the "armorsNotification" entry from VariousNotificationStorage, wraps
 * it with MotherMessage.say and sends it through the command context.
 * SetArmorDurabilityNotificationCommand attaches an instance of this class as its usage variant,
 * building it with a description only.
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

public class GetArmorDurabilityNotificationCommand extends AbstractCommand {

    private final DefaultArg<String> getArg = this.withDefaultArg("Get", "Get the notification state: ", ArgTypes.STRING, null, "");

    public GetArmorDurabilityNotificationCommand(@NullableDecl String description) {
        super(description);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        // The key has to match the one SetArmorDurabilityNotificationCommand and
        // SetDurabilityNotificationCommand write, or the reply would show a different setting.
        commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("armorsNotification")));
        // Null is allowed by the nullable return annotation; the reply has already been sent by
        // this point.
        return null;
    }
}
