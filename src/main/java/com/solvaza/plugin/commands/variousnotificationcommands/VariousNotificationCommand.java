/*
 * Builds the "vn" command collection from the notification subcollection and two setter commands,
 * one for the notifier name (alias "NN") and one for its colour (alias "CN"). Alongside it is a
 * static table of case-insensitive words ("on", "off", "true", "false") mapped to booleans, with
 * lookups for the mapped value and for whether a word is known.
 */
package com.solvaza.plugin.commands.variousnotificationcommands;

import com.solvaza.plugin.commands.variousnotificationcommands.core.set.SetColorNotifierCommand;
import com.solvaza.plugin.commands.variousnotificationcommands.core.set.SetNotifierNameCommand;
import com.solvaza.plugin.commands.variousnotificationcommands.notif.NotifCommandCollection;
import com.solvaza.plugin.records.ParameterEqual;
import com.hypixel.hytale.server.core.command.system.basecommands.AbstractCommandCollection;

import java.util.List;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public class VariousNotificationCommand extends AbstractCommandCollection {

    /**
     * Immutable list; the lookups scan it in order and return on the first match.
     */
    static public final List<ParameterEqual> possibleValues = List.of(
            new ParameterEqual("off", false),
            new ParameterEqual("on", true),
            new ParameterEqual("false", false),
            new ParameterEqual("true", true)
    );

    public VariousNotificationCommand(@NonNullDecl String name, @NonNullDecl String description) {
        super(name, description);

        this.addSubCommand(new NotifCommandCollection());
        addSubCommand(new SetNotifierNameCommand("notifierName", "Set notifier's name", "NN"));
        addSubCommand(new SetColorNotifierCommand("colorNotifier", "Set color's notifier", "CN"));
    }


    /**
     * Gives the boolean for a known word, compared without case, and null for anything else: "ON"
     * gives true, while "yes" gives null.
     */
    static public Boolean GetWorth(String key) {
        for (ParameterEqual n: possibleValues) {
            if (n.param().equalsIgnoreCase(key))
                return n.worth();
        }
        return null;
    }

    /**
     * Checks the same table as GetWorth but returns false for an unknown word instead of null.
     */
    static public Boolean isPresent(String key) {
        for (ParameterEqual n: possibleValues) {
            if (n.param().equalsIgnoreCase(key))
                return true;
        }
        return false;
    }

}
