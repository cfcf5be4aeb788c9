/*
 * Chat command that sets the stored notification flag under the key "playerDisconnectedNotification"
 * from one text argument. The value goes to VariousNotification.setParameter, which stores the
 * change. Only when that call accepts the value is the stored state read back from
 * VariousNotificationStorage and echoed to the sender.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.notif.set;

import com.solvaza.plugin.commands.variousnotificationcommands.notif.get.GetPlayerUnjoinedNotificationCommand;
import com.solvaza.plugin.core.VariousNotification;
import com.solvaza.plugin.mother.MotherMessage;
import com.solvaza.plugin.storage.VariousNotificationStorage;
import com.hypixel.hytale.codec.validation.Validators;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;

import java.util.concurrent.CompletableFuture;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SetPlayerUnjoinedNotificationCommand extends AbstractCommand {

    /**
     * Required string argument named "set" with a non-null validator attached, so execute passes
     * the value on without its own null check.
     */
    private final RequiredArg<String> setArg = withRequiredArg("set", "Set the notification state: on/true (enable), off/false (disable), or toggle (switch ON/OFF)", ArgTypes.STRING).addValidator(Validators.nonNull());

    public SetPlayerUnjoinedNotificationCommand(@NullableDecl String name, @NullableDecl String description, @NullableDecl String alias) {
        super(name, description);
        this.addAliases(alias);
        this.addUsageVariant(new GetPlayerUnjoinedNotificationCommand("Get the notification stat"));
    }

    protected @NullableDecl CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        String isActivated = this.setArg.get(commandContext);

        // A value that is not accepted, such as "maybe", makes setParameter return false, so
        // nothing is stored and the sender gets no reply; execute returns null in both cases.
        if(VariousNotification.setParameter("playerDisconnectedNotification", isActivated)) {
            commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("playerDisconnectedNotification")));
        }

        return null;
    }
}
