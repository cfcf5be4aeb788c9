/*
 * Changes the death notification setting from a command and echoes the stored result. execute
 * reads the required set argument, gives it with the "deathNotification" key to
 * VariousNotification.setParameter, and only on a true result sends that entry from
 * VariousNotificationStorage back. The constructor registers an alias and attaches
 * GetDeathNotificationCommand as a usage variant, so the same command also serves the read-only
 * query.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.notif.set;

import com.solvaza.plugin.commands.variousnotificationcommands.notif.get.GetDeathNotificationCommand;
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

public class SetDeathNotificationCommand extends AbstractCommand {

    /**
     * Required string argument carrying the state word; the nonNull validator is attached so a
     * value is demanded before execute runs.
     */
    private final RequiredArg<String> setArg = this.withRequiredArg("set", "Set the notification state: on/true (enable), off/false (disable), or toggle (switch ON/OFF)", ArgTypes.STRING)
            .addValidator(Validators.nonNull())
            ;

    public SetDeathNotificationCommand(@NullableDecl String name, @NullableDecl String description, @NullableDecl String alias) {
        super(name, description);
        // The alias comes from the caller, adding a second name for this command.
        this.addAliases(alias);
        // The attached variant reads the same "deathNotification" key written below, so both forms
        // report and change one setting.
        this.addUsageVariant(new GetDeathNotificationCommand("Get the notification stat"));
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        String isActivated = this.setArg.get(commandContext);
        // The storage is read only after the update, so the reply shows the new state; a false
        // result sends nothing from this method.
        if(VariousNotification.setParameter("deathNotification", isActivated)) {
            commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("deathNotification")));
        }
        // Null is permitted by the nullable return annotation; the work ran synchronously.
        return null;
    }
}
