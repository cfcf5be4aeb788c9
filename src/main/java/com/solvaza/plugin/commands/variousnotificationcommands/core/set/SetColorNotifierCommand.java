/*
 * Sets the notifier color from one named color string and confirms the change. The constructor
 * also attaches the plain getter and the three-integer RGB setter as usage variants. This lets the
 * same command read the color, set it by name, or set it by channels.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.core.set;

import com.solvaza.plugin.commands.variousnotificationcommands.core.get.GetColorNotifierCommand;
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

public class SetColorNotifierCommand extends AbstractCommand {

    /**
     * Single required string argument. The nonNull validator rejects a missing value before
     * execute reads it.
     */
    private final RequiredArg<String> colorArg = this.withRequiredArg("color", "Color", ArgTypes.STRING).addValidator(Validators.nonNull());

    public SetColorNotifierCommand(@NullableDecl String name, @NullableDecl String description, @NullableDecl String alias) {
        super(name, description);
        // Both variants are built from a description only, so they take this command's name.
        this.addUsageVariant(new GetColorNotifierCommand("Get the notification color"));
        this.addUsageVariant(new SetRGBColorNotifierCommand("Set RGB color notification "));
        // The alias parameter is nullable and is passed to addAliases unchanged.
        this.addAliases(alias);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        String colorName = this.colorArg.get(commandContext);
        // VariousNotification decides how a name maps to a color and what to do with a name it
        // does not know.
        VariousNotification.setColor(colorName);
        // The color is read back after setting, so the confirmation tints "color" with the value
        // that was actually stored.
        commandContext.sendMessage(MotherMessage.say(Message.join(
                Message.raw("My new "),
                Message.raw("color").color(VariousNotification.getColorNotifier()
        ))));
        return null;
    }
}
