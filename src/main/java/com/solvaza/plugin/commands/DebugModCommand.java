/*
 * Handles the player command that shows or changes the plugin-wide debug flag. If the optional
 * boolean "set" argument is given, the flag is updated and the reply names the new value; if it is
 * left out, the reply reports the current value. Either way the value is shown green when true and
 * red when false, and a line is written to the console.
 */
package com.solvaza.plugin.commands;

import com.solvaza.plugin.VariousNotificationPlugin;
import com.solvaza.plugin.mother.MotherMessage;
import com.hypixel.hytale.codec.validation.Validators;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.system.OptionalArg;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgTypes;
import com.hypixel.hytale.server.core.command.system.basecommands.AbstractPlayerCommand;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.awt.Color;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public class DebugModCommand extends AbstractPlayerCommand
{
    private final OptionalArg<Boolean> setArg;

    public DebugModCommand(@NonNullDecl String name, @NonNullDecl String description) {
        super(name, description);

        // The optional argument is named "set" and takes a boolean; get returns null when the
        // player leaves it out.
        this.setArg= withOptionalArg("set", "true or false", ArgTypes.BOOLEAN).addValidator(Validators.nonNull());
    }

    @Override
    protected void execute(
            @NonNullDecl CommandContext commandContext,
            @NonNullDecl Store<EntityStore> store,
            @NonNullDecl Ref<EntityStore> ref,
            @NonNullDecl PlayerRef playerRef,
            @NonNullDecl World world
    ) {
        Boolean debugMod = this.setArg.get(commandContext);
        // If the sender's entity has no Player component, the command ends here with no reply and
        // no change.
        Player player = store.getComponent(ref, Player.getComponentType());
        if (player == null) {
            return;
        }

        Message msg;
        // A non-null argument means "set"; null means a query, which reads the flag through the
        // getter twice to build the text and pick the colour.
        if(debugMod != null) {
            VariousNotificationPlugin.setDebugMod(debugMod);
            msg = Message.join(
                    MotherMessage.say("Debug mod was set to : "),
                    Message.raw(String.valueOf(debugMod)).color(debugMod ? Color.GREEN : Color.RED)
            );
        } else msg = Message.join(
                    MotherMessage.say("Debug mod : "),
                    Message.raw(String.valueOf(VariousNotificationPlugin.getDebugMod())).color(VariousNotificationPlugin.getDebugMod() ? Color.GREEN : Color.RED)
            );

        playerRef.sendMessage(msg);
        // The tag is wrapped in ANSI escape codes for magenta and reset. The argument is logged as
        // given, so a plain query prints null here.
        System.out.println("\u001B[35m[MOTHER]\u001B[0m Debug mod was set to " + debugMod);
    }
}
