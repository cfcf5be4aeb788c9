/*
 * Checks the config.json written on first start and how a later start reads a hand-edited file.
 * Kept values stay, removed or emptied message lists are refilled from DefaultMessages, and
 * reversed rarity bounds are put back in order. Missing switches are added as on, and a null
 * colour falls back to the pink default. Each test builds a StandIn twice on one temp folder, and
 * the second start reads what the test wrote in between.
 */
package com.solvaza.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvaza.plugin.storage.DefaultMessages;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {

    private static JsonObject read(Path file) throws Exception {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    @Test
    void firstStartWritesDefaultsAndRestartRepairsEditedFile(@TempDir Path folder) throws Exception {
        StandIn first = new StandIn(folder);
        JsonObject config = read(first.config());
        assertEquals("MOTHER", config.get("notifierName").getAsString());
        JsonObject color = config.getAsJsonObject("colorNotifier");
        assertEquals(255, color.get("red").getAsInt());
        assertEquals(175, color.get("green").getAsInt());
        assertEquals(175, color.get("blue").getAsInt());
        // The default rarity window is 3 to 5, with all eight switches on and each message list
        // the size of its DefaultMessages default.
        assertEquals(3, config.get("minItemRarityForNotification").getAsInt());
        assertEquals(5, config.get("maxItemRarityForNotification").getAsInt());
        JsonArray switches = config.getAsJsonArray("notificationActivationParameters");
        assertEquals(8, switches.size());
        for (JsonElement s : switches) assertTrue(s.getAsJsonObject().get("activated").getAsBoolean());
        assertEquals(DefaultMessages.getDefaultDeathMessages().size(), config.getAsJsonArray("deathMessages").size());
        assertEquals(DefaultMessages.getDefaultToolsRules().size(), config.getAsJsonArray("toolsMessages").size());
        assertEquals(DefaultMessages.getDefaultPlayerConnectedMessages().size(), config.getAsJsonArray("playerConnectedMessages").size());
        assertTrue(first.run("join Alice").contains("-> world Default: [MOTHER] : "));

        // The edits keep a new name, remove deathMessages, empty toolsMessages and reverse the
        // rarity bounds to min 7 and max 2.
        config.addProperty("notifierName", "Bob");
        config.remove("deathMessages");
        config.add("toolsMessages", new JsonArray());
        config.addProperty("minItemRarityForNotification", 7);
        config.addProperty("maxItemRarityForNotification", 2);
        Files.writeString(first.config(), config.toString());

        StandIn second = new StandIn(folder);
        assertTrue(second.run("join Alice").contains("-> world Default: [Bob] : "));
        JsonObject repaired = read(second.config());
        assertEquals("Bob", repaired.get("notifierName").getAsString());
        // An empty list is refilled just like a removed one.
        assertEquals(DefaultMessages.getDefaultDeathMessages().size(), repaired.getAsJsonArray("deathMessages").size());
        assertEquals(DefaultMessages.getDefaultToolsRules().size(), repaired.getAsJsonArray("toolsMessages").size());
        // The reversed bounds are swapped back, giving min 2 and max 7.
        assertEquals(2, repaired.get("minItemRarityForNotification").getAsInt());
        assertEquals(7, repaired.get("maxItemRarityForNotification").getAsInt());
    }

    @Test
    void missingSwitchesAreAppendedOnAndANullColourTurnsPink(@TempDir Path folder) throws Exception {
        JsonObject config = read(new StandIn(folder).config());
        JsonArray switches = new JsonArray();
        JsonObject off = new JsonObject();
        // The switch name is written in upper case with activated false, to test how names are
        // matched.
        off.addProperty("NotificationName", "DEATHNOTIFICATION");
        off.addProperty("activated", false);
        switches.add(off);
        config.add("notificationActivationParameters", switches);
        // Gson stores null as JsonNull, and toString writes it out, so the file holds
        // "colorNotifier": null.
        config.add("colorNotifier", null);
        Files.writeString(folder.resolve("mods/VariousNotification/config.json"), config.toString());

        StandIn restarted = new StandIn(folder);
        assertTrue(restarted.runRaw("join Alice").contains("\u001b[38;2;255;175;175m["));
        String list = restarted.run("/vn notif List");
        // The upper-case name and its off state are kept as written; the switches that were
        // missing come back on.
        assertTrue(list.contains("- DEATHNOTIFICATION : \tfalse"));
        assertTrue(list.contains("- toolsNotification : \ttrue"));
        assertEquals(8, read(restarted.config()).getAsJsonArray("notificationActivationParameters").size());
        assertTrue(restarted.run("hurt 100 Fall").lines().noneMatch(l -> l.startsWith("-> world")));
    }
}
