/*
 * Changes the armor-durability notification setting from a command and echoes the stored result.
 * execute reads the required set argument, passes it with the "armorsNotification" key to
 * VariousNotification.setParameter, and only on a true result replies with that entry from
 * VariousNotificationStorage. The constructor registers an alias and attaches
 * GetArmorDurabilityNotificationCommand as a usage variant, so the same command also offers the
 * read-only form.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.notif.set;

import com.solvaza.plugin.commands.variousnotificationcommands.notif.get.GetArmorDurabilityNotificationCommand;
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

public class SetArmorDurabilityNotificationCommand extends AbstractCommand {

    /**
     * This argument's help text lists on, off and toggle; it is required, so a value must be given
     * before execute runs.
     */
    private final RequiredArg<String> setArg = this.withRequiredArg("set", "Set the notification state: on (enable), off (disable), or toggle (switch ON/OFF)", ArgTypes.STRING)
            .addValidator(Validators.nonNull())
            ;

    public SetArmorDurabilityNotificationCommand(@NullableDecl String name, @NullableDecl String description, @NullableDecl String alias) {
        super(name, description);
        // The alias is passed in by the caller, so the command answers to that extra name as well
        // as its main one.
        this.addAliases(alias);
        // Attaches the read-only command as another usage of this one; it reads the same
        // "armorsNotification" key written below.
        this.addUsageVariant(new GetArmorDurabilityNotificationCommand("Get the notification stat"));
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        String isActivated = this.setArg.get(commandContext);
        // A false result sends no reply from here. The stored value is read after the update, so
        // the echo shows the new state.
        if(VariousNotification.setParameter("armorsNotification", isActivated)) {
            commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("armorsNotification")));
        }
        // Null is allowed by the nullable return annotation; the update and reply complete
        // synchronously.
        return null;
    }
}
