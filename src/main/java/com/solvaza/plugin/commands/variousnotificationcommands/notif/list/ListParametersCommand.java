/*
 * Sends every stored notification setting in a single reply. execute calls the no-argument
 * VariousNotificationStorage.getParameters, formats the result with MotherMessage.say and sends it
 * through the command context. Unlike the single-setting get commands, it takes a name as well as
 * a description and declares no arguments.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.notif.list;

import com.solvaza.plugin.mother.MotherMessage;
import com.solvaza.plugin.storage.VariousNotificationStorage;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;

import java.util.concurrent.CompletableFuture;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class ListParametersCommand extends AbstractCommand {
    public ListParametersCommand(@NullableDecl String name, @NullableDecl String description) {
        super(name, description);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        // Only reads the storage, so running it never changes a setting; SetAllParametersCommand
        // sends this same listing after a successful update.
        commandContext.sendMessage(MotherMessage.say(VariousNotificationStorage.getParameters()));
        // Null is allowed by the nullable return annotation; the work is finished before
        // returning.
        return null;
    }
}
