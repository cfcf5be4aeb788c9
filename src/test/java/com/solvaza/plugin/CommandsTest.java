/*
 * Drives the plugin through StandIn console lines sent as player Alice, then checks both the
 * replies and the config.json the plugin saved. start() loads the plugin into a fresh temp folder
 * and joins Alice. restart() builds a new StandIn on the same folder, so a check made after it
 * proves that a setting was read back from the file. config() and stored() parse that file again
 * on every call, so each assertion sees the latest save.
 */
package com.solvaza.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CommandsTest {
    /**
     * Holds the eight switch names as they appear in notificationActivationParameters and in the
     * "/vn notif List" reply; the checks use contains, so their order does not matter.
     */
    private static final String[] SWITCHES = {"toolsNotification", "armorsNotification", "deathNotification",
            "damageNotification", "timeToSleepNotification", "itemQualityDiscoveryNotification",
            "playerConnectedNotification", "playerDisconnectedNotification"};

    @TempDir
    Path folder;
    StandIn standIn;

    @BeforeEach
    void start() throws Exception {
        standIn = new StandIn(folder);
        standIn.run("join Alice");
    }

    private JsonObject config() throws Exception {
        return JsonParser.parseString(Files.readString(standIn.config())).getAsJsonObject();
    }

    /**
     * Finds a switch by its NotificationName and returns its activated flag; a missing entry
     * throws an AssertionError naming the switch, so it can never pass as false.
     */
    private boolean stored(String name) throws Exception {
        for (JsonElement s : config().getAsJsonArray("notificationActivationParameters")) {
            if (s.getAsJsonObject().get("NotificationName").getAsString().equals(name)) {
                return s.getAsJsonObject().get("activated").getAsBoolean();
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Alice joins again because each new StandIn starts its own server.
     */
    private void restart() throws Exception {
        standIn = new StandIn(folder);
        standIn.run("join Alice");
    }

    @Test
    void debugvnShowsAndSetsTheFlag() throws Exception {
        // The replies come back without colour codes because run strips them; the upper-case
        // /DEBUGVN below shows that the command name is matched ignoring case.
        assertTrue(standIn.run("/debugvn").contains("-> Alice: [MOTHER] : Debug mod : false"));
        assertTrue(standIn.run("/debugvn --set true").contains("-> Alice: [MOTHER] : Debug mod was set to : true"));
        assertTrue(standIn.run("/DEBUGVN").contains("Debug mod : true"));
        assertTrue(VariousNotificationPlugin.getDebugMod());
        // getDebugMod is static, so the flag is set back to false here; otherwise it could stay on
        // in later tests run in the same JVM.
        standIn.run("/debugvn --set false");
        assertFalse(VariousNotificationPlugin.getDebugMod());
    }

    @Test
    void notifierNameRenamesLaterMessages() throws Exception {
        assertTrue(standIn.run("/vn NN").contains("-> Alice: [MOTHER] : MOTHER"));
        assertTrue(standIn.run("/vn notifierName Bob").contains("-> Alice: [Bob] : My new name : Bob"));
        // A world-wide join line now carries the new name as its prefix, so the rename applies to
        // messages sent after it.
        assertTrue(standIn.run("join Carol").contains("-> world Default: [Bob] : "));
        assertEquals("Bob", config().get("notifierName").getAsString());
        restart();
        assertTrue(standIn.run("/vn nn").contains("-> Alice: [Bob] : Bob"));
    }

    @Test
    void colorNotifierSetsByNameAndByChannels() throws Exception {
        // runRaw keeps the 24-bit ANSI foreground escape "ESC[38;2;R;G;Bm", so these lines check
        // the channels directly: the default is 255,175,175, "red" gives 255,0,0, and three
        // numbers set red, green and blue.
        assertTrue(standIn.runRaw("/vn CN").contains("\u001b[38;2;255;175;175m["));
        assertTrue(standIn.runRaw("/vn colorNotifier red").contains("\u001b[38;2;255;0;0mcolor"));
        assertTrue(standIn.runRaw("/vn CN 10 20 30").contains("\u001b[38;2;10;20;30mcolor"));
        JsonObject color = config().getAsJsonObject("colorNotifier");
        assertEquals(10, color.get("red").getAsInt());
        assertEquals(20, color.get("green").getAsInt());
        assertEquals(30, color.get("blue").getAsInt());
        restart();
        assertTrue(standIn.runRaw("/vn CN").contains("\u001b[38;2;10;20;30m["));
        assertTrue(standIn.runRaw("/vn CN 255 255 0").contains("\u001b[38;2;255;255;0mcolor"));
    }

    @Test
    void notifListShowsTheEightSwitches() throws Exception {
        String out = standIn.run("/vn notif List");
        for (String name : SWITCHES) assertTrue(out.contains("- " + name + " : \ttrue"), name);
    }

    @Test
    void notifAllSetsOrFlipsEverySwitch() throws Exception {
        // Turning only PJ off first means All toggle flips each switch on its own: PJ goes from
        // false to true while the seven others go from true to false.
        standIn.run("/vn notif PJ off");
        String out = standIn.run("/vn notif All toggle");
        assertTrue(out.contains("- playerConnectedNotification : \ttrue"));
        assertTrue(out.contains("- toolsNotification : \tfalse"));
        assertFalse(stored("toolsNotification"));
        assertTrue(stored("playerConnectedNotification"));
        // on and true set every switch true; off and false set them all false.
        for (String word : new String[]{"on", "off", "true", "false"}) {
            boolean state = word.equals("on") || word.equals("true");
            out = standIn.run("/vn notif All " + word);
            for (String name : SWITCHES) {
                assertTrue(out.contains("- " + name + " : \t" + state), word + " " + name);
                assertEquals(state, stored(name));
            }
        }
        // An unknown word changes nothing: toolsNotification stays false from the loop's last
        // word, "false", and the restart shows that state was saved.
        standIn.run("/vn notif All maybe");
        assertFalse(stored("toolsNotification"));
        restart();
        assertTrue(standIn.run("/vn notif List").contains("- deathNotification : \tfalse"));
    }

    @Test
    void notifEachSwitchSetsAndShowsItsOwnKey() throws Exception {
        String[][] commands = {{"AD", "armorsNotification"}, {"ToolDurability", "toolsNotification"},
                {"dth", "deathNotification"}, {"hit", "damageNotification"}, {"TTS", "timeToSleepNotification"},
                {"PJ", "playerConnectedNotification"}, {"PU", "playerDisconnectedNotification"}};
        for (String[] command : commands) {
            assertTrue(standIn.run("/vn notif " + command[0] + " off").contains("-> Alice: [MOTHER] : - " + command[1] + "\tfalse"), command[0]);
            assertFalse(stored(command[1]), command[0]);
            assertTrue(standIn.run("/vn notif " + command[0]).contains("- " + command[1] + "\tfalse"), command[0]);
            // A value that is not a switch word gives no output at all, unlike the refused lines
            // tested at the end of this class.
            assertEquals("", standIn.run("/vn notif " + command[0] + " maybe"), command[0]);
            assertTrue(standIn.run("/vn notif " + command[0] + " toggle").contains("- " + command[1] + "\ttrue"), command[0]);
            // Eight switches are on after each round (8 - 1 = 7): the toggle turned this round's
            // switch back on, and itemQualityDiscoveryNotification was never touched.
            assertEquals(7, config().getAsJsonArray("notificationActivationParameters").asList().stream()
                    .filter(s -> s.getAsJsonObject().get("activated").getAsBoolean()).count() - 1, command[0]);
        }
        // Drb sets both the armour and the tool switch in one command; with no value it is
        // refused, whereas a single switch just reports its state.
        String out = standIn.run("/vn notif Drb off");
        assertTrue(out.contains("- armorsNotification\tfalse") && out.contains("- toolsNotification\tfalse"));
        assertTrue(standIn.run("/vn notif Drb").contains("Wrong number of arguments"));

        standIn.run("/vn notif PU off");
        // Bob's join prints one line and his leave prints none, so only the disconnect switch went
        // off.
        out = standIn.run("join Bob", "leave Bob");
        assertTrue(out.contains("Bob"), "the join line stays on");
        assertEquals(1, out.lines().count(), "the leave line is off");
        restart();
        assertTrue(standIn.run("/vn notif PU").contains("- playerDisconnectedNotification\tfalse"));
        // AD reads false because "Drb off" turned armour off after the loop had toggled it back
        // on.
        assertTrue(standIn.run("/vn notif AD").contains("- armorsNotification\tfalse"));
    }

    @Test
    void wrongCountParseAndValidatorGiveOneErrorLineAndRunNothing() throws Exception {
        // The file is snapshot first so the final assertion can prove that no refused line saved
        // anything.
        String before = Files.readString(standIn.config());
        // The cases are two channels instead of three, a non-number, 256 and -1 outside 0..255, a
        // non-boolean, an unknown notif word and an unknown command.
        String[] refused = {"/vn CN 1 2", "/vn CN 10 x 3", "/vn CN 0 0 256", "/vn CN -1 0 0", "/debugvn --set maybe",
                "/vn notif Foo", "/nothing"};
        for (String line : refused) {
            String out = standIn.run(line);
            assertEquals(1, out.lines().count(), line);
            // Each case gives exactly one line to Alice with no [MOTHER] prefix, so it is not one
            // of the notifier's messages.
            assertTrue(out.startsWith("-> Alice: ") && (out.contains("Usage: ") || out.contains("Unknown command")), line);
            assertFalse(out.contains("[MOTHER]"), line);
        }
        assertTrue(standIn.run("/vn CN 0 0 256").contains("blue must be inside [0;255]"));
        assertTrue(standIn.run("/vn CN 10 x 3").contains("'x' is not a valid green"));
        assertEquals(before, Files.readString(standIn.config()));
    }
}
