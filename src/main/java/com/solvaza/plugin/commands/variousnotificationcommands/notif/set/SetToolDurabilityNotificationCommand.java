/*
 * Chat command that reads or changes the stored notification flag keyed "toolsNotification".
 * Unlike the other set commands, its argument has no non-null validator, so execute branches on
 * the value. A null value only reports the current state, while a non-null value goes to
 * VariousNotification.setParameter. If that call accepts it, the updated state is read back from
 * VariousNotificationStorage and sent to the sender.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.notif.set;

import com.solvaza.plugin.commands.variousnotificationcommands.notif.get.GetToolDurabilityNotificationCommand;
import com.solvaza.plugin.core.VariousNotification;
import com.solvaza.plugin.mother.MotherMessage;
import com.solvaza.plugin.storage.VariousNotificationStorage;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;

import java.util.concurrent.CompletableFuture;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SetToolDurabilityNotificationCommand extends AbstractCommand {

    /**
     * Required string argument with no validator attached, which is why execute has to handle a
     * null value itself.
     */
    private final RequiredArg<String> setArg = withRequiredArg("set", "Set the notification state: on/true (enable), off/false (disable), or toggle (switch ON/OFF)", ArgTypes.STRING);

    public SetToolDurabilityNotificationCommand(@NullableDecl String name, @NullableDecl String description, @NullableDecl String alias) {
        super(name, description);
        this.addUsageVariant(new GetToolDurabilityNotificationCommand("Get the notification stat"));
        this.addAliases(alias);
    }

    protected @NullableDecl CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        String isActivated = this.setArg.get(commandContext);

        if(isActivated == null) {
            commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("toolsNotification")));
        } else {
            // A value that setParameter rejects changes nothing and produces no message.
            if(VariousNotification.setParameter("toolsNotification", isActivated)) {
                commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("toolsNotification")));
            }
        }

        return null;
    }
}
