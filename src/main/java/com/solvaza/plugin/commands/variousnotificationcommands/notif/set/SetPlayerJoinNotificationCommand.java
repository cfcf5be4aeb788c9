/*
 * Changes the player-join notification setting from a command and echoes the stored result.
 * execute reads the required set argument, passes it with the "playerConnectedNotification" key to
 * VariousNotification.setParameter, and only when that returns true replies with the same entry
 * from VariousNotificationStorage. The constructor registers an alias and attaches
 * GetPlayerJoinNotificationCommand as a usage variant, so the command also offers the read-only
 * form.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.notif.set;

import com.solvaza.plugin.commands.variousnotificationcommands.notif.get.GetPlayerJoinNotificationCommand;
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

public class SetPlayerJoinNotificationCommand extends AbstractCommand {

    /**
     * A required string argument with a nonNull validator attached; the framework must supply it
     * before execute runs.
     */
    private final RequiredArg<String> setArg = this.withRequiredArg("set", "Set the notification state: on/true (enable), off/false (disable), or toggle (switch ON/OFF)", ArgTypes.STRING)
            .addValidator(Validators.nonNull())
            ;

    public SetPlayerJoinNotificationCommand(@NullableDecl String name, @NullableDecl String description, @NullableDecl String alias) {
        super(name, description);
        // The caller supplies the alias, so the command answers to that name as well.
        this.addAliases(alias);
        // The attached variant reads the same "playerConnectedNotification" key this command
        // writes, so both forms refer to one setting.
        this.addUsageVariant(new GetPlayerJoinNotificationCommand("Get the notification stat"));
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        String isActivated = this.setArg.get(commandContext);
        // The key is "playerConnectedNotification", not a name derived from the class. The storage
        // is read after the update, so the echo shows the new state, and a false result sends no
        // reply from here.
        if(VariousNotification.setParameter("playerConnectedNotification", isActivated)) {
            commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters("playerConnectedNotification")));
        }
        // Null is permitted by the nullable return annotation; the update and any reply finish
        // synchronously.
        return null;
    }
}
