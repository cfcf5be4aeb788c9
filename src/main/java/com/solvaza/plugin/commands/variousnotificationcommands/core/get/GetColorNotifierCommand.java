/*
 * Reports the notifier's current color. It sends a joined message, "My new color", through
 * MotherMessage.say, with only the word "color" tinted in the stored color. The class is built
 * from a description alone, and SetColorNotifierCommand registers it as one of its usage variants.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.core.get;

import com.solvaza.plugin.core.VariousNotification;
import com.solvaza.plugin.mother.MotherMessage;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.DefaultArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;

import java.util.concurrent.CompletableFuture;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class GetColorNotifierCommand extends AbstractCommand {

    /**
     * Optional "Get" string argument that falls back to the empty string when the user omits it.
     */
    private final DefaultArg<String> getArg = this.withDefaultArg("Get", "Get the notification state: ", ArgTypes.STRING, null, "");

    public GetColorNotifierCommand(@NullableDecl String description) {
        super(description);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        // The color is read when the message is built, so it shows whatever VariousNotification
        // last stored.
        commandContext.sendMessage(MotherMessage.say(Message.join(
                Message.raw("My new "),
                Message.raw("color").color(VariousNotification.getColorNotifier()
        ))));
        // The command returns null instead of a future, because all of its work is done before it
        // returns.
        return null;
    }
}
