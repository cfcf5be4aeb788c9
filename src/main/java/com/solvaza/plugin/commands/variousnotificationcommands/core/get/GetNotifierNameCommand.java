/*
 * Sends the notifier's stored name back to the sender, with the whole message colored in the
 * notifier color. SetNotifierNameCommand registers it as a usage variant.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.core.get;

import com.solvaza.plugin.core.VariousNotification;
import com.solvaza.plugin.mother.MotherMessage;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.DefaultArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;

import java.util.concurrent.CompletableFuture;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class GetNotifierNameCommand extends AbstractCommand {

    /**
     * Optional "Get" string argument with an empty-string default.
     */
    private final DefaultArg<String> getArg = this.withDefaultArg("Get", "Get the notification state: ", ArgTypes.STRING, null, "");

    public GetNotifierNameCommand(@NullableDecl String description) {
        super(description);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        // The color applies to the entire said message. GetColorNotifierCommand tints only one
        // word instead.
        commandContext.sendMessage(MotherMessage.say(VariousNotification.getNotifierName()).color(VariousNotification.getColorNotifier()));
        return null;
    }
}
