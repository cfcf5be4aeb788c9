/*
 * Renames the notifier. It reads one required string, stores it through
 * VariousNotification.setNotifierName, and then echoes the stored name in the notifier color. A
 * usage variant registered in the constructor lets the same command report the current name.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.core.set;

import com.solvaza.plugin.commands.variousnotificationcommands.core.get.GetNotifierNameCommand;
import com.solvaza.plugin.core.VariousNotification;
import com.solvaza.plugin.mother.MotherMessage;
import com.hypixel.hytale.codec.validation.Validators;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.AbstractCommand;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.RequiredArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;

import java.util.concurrent.CompletableFuture;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class SetNotifierNameCommand extends AbstractCommand {

    /**
     * Assigned in the constructor instead of at the declaration. It is final, so it must be set
     * exactly once there.
     */
    private final RequiredArg<String> nameArg;

    public SetNotifierNameCommand(@NullableDecl String name,
                                  @NullableDecl String description,
                                  @NullableDecl String alias) {
        super(name, description);
        this.addUsageVariant(new GetNotifierNameCommand("name"));
        this.addAliases(alias);

        // The argument is registered after the usage variant and the alias have been added.
        this.nameArg = this.withRequiredArg("name", "Set the notifier's name", ArgTypes.STRING).addValidator(Validators.nonNull());
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        // The nonNull validator on this argument means a name is present by the time it is read
        // here.
        String nameNotifier = this.nameArg.get(commandContext);

        VariousNotification.setNotifierName(nameNotifier);
        // The echo uses getNotifierName, not the local value, so it shows whatever the setter
        // stored. For example, giving "Bob" prints "My new name : Bob" in the current notifier
        // color.
        commandContext.sendMessage(MotherMessage.say(Message.join(
                Message.raw("My new name : "),
                Message.raw(VariousNotification.getNotifierName()).color(VariousNotification.getColorNotifier())
        )));
        return null;
    }
}
