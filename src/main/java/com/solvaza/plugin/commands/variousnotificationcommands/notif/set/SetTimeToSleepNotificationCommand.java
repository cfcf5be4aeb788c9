/*
 * Chat command that sets the stored notification flag keyed "timeToSleepNotification" from one
 * text argument: "toggle" flips it, and other accepted values set it through
 * VariousNotification.setParameter. Only an accepted value leads to the new state being fetched
 * from VariousNotificationStorage and sent back to the sender.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.notif.set;

import com.solvaza.plugin.commands.variousnotificationcommands.notif.get.GetTimeToSleepNotificationCommand;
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

public class SetTimeToSleepNotificationCommand extends AbstractCommand {

    /**
     * The non-null validator on this required argument keeps a null value from reaching
     * setParameter, which calls a method on the value straight away.
     */
    private final RequiredArg<String> setArg = withRequiredArg("set", "Set the notification state: on/true (enable), off/false (disable), or toggle (switch ON/OFF)", ArgTypes.STRING).addValidator(Validators.nonNull());

    public SetTimeToSleepNotificationCommand(@NullableDecl String name, @NullableDecl String description, @NullableDecl String alias) {
        super(name, description);
        this.addAliases(alias);
        this.addUsageVariant(new GetTimeToSleepNotificationCommand("Get the notification stat"));
    }

    protected @NullableDecl CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        String isActivated = this.setArg.get(commandContext);

        // Text that is not recognised leaves the flag unchanged and sends no reply, since
        // setParameter then returns false.
        if(VariousNotification.setParameter("timeToSleepNotification", isActivated)) {
            commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("timeToSleepNotification")));
        }

        return null;
    }
}
