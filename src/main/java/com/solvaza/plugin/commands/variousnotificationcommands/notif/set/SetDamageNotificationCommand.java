/*
 * Changes the damage notification setting from a command and echoes the stored result. execute
 * reads the required set argument, passes it with the "damageNotification" key to
 * VariousNotification.setParameter, and only when that returns true replies with the same entry
 * from VariousNotificationStorage. The constructor adds an alias and attaches
 * GetDamageNotificationCommand as a usage variant, so the command also offers the read-only form.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.notif.set;

import com.solvaza.plugin.commands.variousnotificationcommands.notif.get.GetDamageNotificationCommand;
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

public class SetDamageNotificationCommand extends AbstractCommand {

    /**
     * A required string argument with a nonNull validator; the framework must supply it before
     * execute runs.
     */
    private final RequiredArg<String> setArg = this.withRequiredArg("set", "Set the notification state: on/true (enable), off/false (disable), or toggle (switch ON/OFF)", ArgTypes.STRING)
            .addValidator(Validators.nonNull())
            ;

    public SetDamageNotificationCommand(@NullableDecl String name, @NullableDecl String description, @NullableDecl String alias) {
        super(name, description);
        // The caller supplies the alias, giving the command a second name alongside the one passed
        // to super.
        this.addAliases(alias);
        // The attached variant reads the same "damageNotification" key this command writes, so
        // both forms refer to one setting.
        this.addUsageVariant(new GetDamageNotificationCommand("Get the notification stat"));
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        String isActivated = this.setArg.get(commandContext);
        // The update runs first and the stored value is read afterwards, so the echoed text
        // reflects the new state; on false nothing is sent here.
        if(VariousNotification.setParameter("damageNotification", isActivated)) {
            commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("damageNotification")));
        }
        // The nullable return annotation permits null; all work is already done.
        return null;
    }
}
