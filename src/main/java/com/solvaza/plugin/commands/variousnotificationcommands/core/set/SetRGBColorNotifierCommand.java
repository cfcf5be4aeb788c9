/*
 * Sets the notifier color from three integer channels and confirms the change with a tinted word.
 * Each channel is a required integer checked by a range validator and a nonNull validator before
 * execute reads it. The class has only a description constructor, and SetColorNotifierCommand
 * attaches it as a usage variant.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.core.set;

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

public class SetRGBColorNotifierCommand extends AbstractCommand {

    /**
     * Field initializers run in declaration order, so red is registered before green and blue.
     * Each channel is bounded by insideRange(0, 255), both ends included.
     */
    private final RequiredArg<Integer> redArg = this.withRequiredArg("red", "Red", ArgTypes.INTEGER).addValidator(Validators.insideRange(0, 255)).addValidator(Validators.nonNull());
    private final RequiredArg<Integer> greenArg = this.withRequiredArg("green", "Green", ArgTypes.INTEGER).addValidator(Validators.insideRange(0, 255)).addValidator(Validators.nonNull());
    private final RequiredArg<Integer> blueArg = this.withRequiredArg("blue", "Blue", ArgTypes.INTEGER).addValidator(Validators.insideRange(0, 255)).addValidator(Validators.nonNull());

    public SetRGBColorNotifierCommand(String description) {
        super(description);
    }

    @NullableDecl
    @Override
    protected CompletableFuture<Void> execute(@NonNullDecl CommandContext commandContext) {
        // Unboxed when passed to setColor, which relies on the nonNull validators having rejected
        // absent values.
        Integer rArg = this.redArg.get(commandContext);
        Integer gArg = this.greenArg.get(commandContext);
        Integer bArg = this.blueArg.get(commandContext);
        // The channels are passed in red, green, blue order. For example, giving 255 0 0 passes
        // 255, 0, 0 to VariousNotification.
        VariousNotification.setColor(rArg, gArg, bArg);
        // The color is read back after the store, so the reply reflects the stored color.
        commandContext.sendMessage(MotherMessage.say(Message.join(
                Message.raw("My new "),
                Message.raw("color").color(VariousNotification.getColorNotifier()
        ))));
        return null;
    }
}
