/*
 * Builds the "notif" command group. It registers a listing command, an all-at-once toggle, and
 * eight toggles for individual notification kinds. Each individual toggle receives a name, a
 * description and a short alias. The collection holds no state of its own, since the listed and
 * toggled settings live in the subcommand classes and whatever they call.
 */
package com.solvaza.plugin.commands.variousnotificationcommands.notif;

import com.solvaza.plugin.commands.variousnotificationcommands.notif.list.ListParametersCommand;
import com.solvaza.plugin.commands.variousnotificationcommands.notif.set.SetAllParametersCommand;
import com.solvaza.plugin.commands.variousnotificationcommands.notif.set.SetArmorDurabilityNotificationCommand;
import com.solvaza.plugin.commands.variousnotificationcommands.notif.set.SetDamageNotificationCommand;
import com.solvaza.plugin.commands.variousnotificationcommands.notif.set.SetDeathNotificationCommand;
import com.solvaza.plugin.commands.variousnotificationcommands.notif.set.SetDurabilityNotificationCommand;
import com.solvaza.plugin.commands.variousnotificationcommands.notif.set.SetPlayerJoinNotificationCommand;
import com.solvaza.plugin.commands.variousnotificationcommands.notif.set.SetPlayerUnjoinedNotificationCommand;
import com.solvaza.plugin.commands.variousnotificationcommands.notif.set.SetTimeToSleepNotificationCommand;
import com.solvaza.plugin.commands.variousnotificationcommands.notif.set.SetToolDurabilityNotificationCommand;
import com.hypixel.hytale.server.core.command.system.basecommands.AbstractCommandCollection;

public class NotifCommandCollection extends AbstractCommandCollection {

    public NotifCommandCollection() {
        // "notif" is the group's name. Every subcommand below is entered after it.
        super("notif", "Notifications's parameters");

        // List and All are built from a name and a description only, so these two get no alias
        // here.
        this.addSubCommand(new ListParametersCommand("List", "List all notification settings and their current status"));
        this.addSubCommand(new SetAllParametersCommand("All", "Enable or disable all notifications at once"));
        // The third argument is the alias. For example, "AD" can be typed in place of
        // "ArmorDurability".
        this.addSubCommand(new SetArmorDurabilityNotificationCommand("ArmorDurability", "Toggle armor durability warnings (threshold messages when armor is about to break", "AD"));
        this.addSubCommand(new SetToolDurabilityNotificationCommand("ToolDurability", "Toggle tool durability warnings (threshold messages when tools are about to break", "TD"));
        // According to its description, Durability covers both tools and armor. It therefore
        // overlaps the two toggles above, and its own class decides how the settings interact.
        this.addSubCommand(new SetDurabilityNotificationCommand("Durability", "Toggle all durability warnings (tools + armor)", "Drb"));
        this.addSubCommand(new SetDeathNotificationCommand("Death", "Toggle server-wide death messages (by death category)", "dth"));
        this.addSubCommand(new SetDamageNotificationCommand("Damage", "Toggle big-hit messages (when a player takes heavy damage)", "hit"));
        // The description contains typographic quotes, which are passed through to the help text
        // as written.
        this.addSubCommand(new SetTimeToSleepNotificationCommand("TimeToSleep", "Toggle server-wide “time to sleep” announcements (when beds become usable)", "TTS"));
        this.addSubCommand(new SetPlayerJoinNotificationCommand("PlayerJoin", "Toggle server-wide messages when a player joins", "PJ"));
        // Aliases are distinct across the group: AD, TD, Drb, dth, hit, TTS, PJ and PU.
        this.addSubCommand(new SetPlayerUnjoinedNotificationCommand("PlayerUnjoined", "Toggle server-wide messages when a player leaves", "PU"));
    }
}
