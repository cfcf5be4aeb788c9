/*
 * Checks the world-related messages: the once-an-evening bedtime line, the /gettime title, the
 * discovery line on first opening a chest with a rare item, and the salvage bench removing the
 * LastDurability mark. sent() keeps only the [MOTHER] lines for one recipient, without the prefix.
 * discovery() gives the default lines for one quality. start() joins Alice before each test.
 */
package com.solvaza.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvaza.plugin.records.itemDiscoveryMessage;
import com.solvaza.plugin.storage.DefaultMessages;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WorldNotificationsTest {

    @TempDir
    Path folder;
    StandIn standIn;

    @BeforeEach
    void start() throws Exception {
        standIn = new StandIn(folder);
        standIn.run("join Alice");
    }

    /** The lines the player or world was sent, without who. */
    private static List<String> sent(String out, String to) {
        return out.lines().filter(l -> l.startsWith("-> " + to + ": [MOTHER] : "))
                .map(l -> l.substring(("-> " + to + ": [MOTHER] : ").length())).toList();
    }

    private static List<String> discovery(int quality) {
        return DefaultMessages.getDefaultItemQualityDiscoveryMessages().stream()
                .filter(m -> m.qualityId() == quality).map(itemDiscoveryMessage::lines).findFirst().orElseThrow();
    }

    @Test
    void bedtimeLineOnceAnEveningUnlessSwitchedOff() throws Exception {
        assertEquals(List.of(), sent(standIn.run("time 08:00", "time 19:00"), "world Default"));
        // Of the three evening times only one line is sent, so 21:00 and 23:59 do not repeat it.
        List<String> lines = sent(standIn.run("time 19:45", "time 21:00", "time 23:59"), "world Default");
        assertEquals(1, lines.size());
        assertTrue(DefaultMessages.getDefaultSleepTimesMessages().contains(lines.getFirst()));
        // After a morning the line is sent again the next evening.
        assertEquals(1, sent(standIn.run("time 06:00", "time 12:00", "time 20:00"), "world Default").size());
        standIn.run("/vn notif TTS off");
        assertEquals(List.of(), sent(standIn.run("time 06:00", "time 20:00"), "world Default"));
    }

    @Test
    void gettimeShowsTheGameTimeAsATitle() throws Exception {
        standIn.run("time 21:05");
        // 21:05 is 1265 of 1440 minutes, which is 0.878472 of the day; the minutes are printed
        // without padding, as "21:5".
        assertTrue(standIn.run("/gettime").contains("-> Alice [title]: 21:5  du jour 0.878472"));
    }

    @Test
    void chestDiscoveryAtFirstUseOfARareChest() throws Exception {
        // Each item is given as name:quality. Chest 10 reaches quality 4, chest 20 stays below the
        // minimum of 3, chest 30 is wide, and chest 40 holds quality 5.
        standIn.run("chest 10 64 10 Stick:1 Sword:4 Gem:3", "chest 20 64 20 Stick:1 Rock:2",
                "chest 30 64 30 wide Crown:5", "chest 40 64 40 Ring:5");
        List<String> lines = sent(standIn.run("use 10 64 10"), "Alice");
        assertEquals(1, lines.size());
        // Chest 10 holds qualities 1, 3 and 4, and the one line sent is for quality 4.
        assertTrue(discovery(4).contains(lines.getFirst()));
        assertEquals(List.of(), sent(standIn.run("use 10 64 10", "use 20 64 20"), "Alice"));
        // Using a block beside the wide chest's origin counts as opening that chest; opening it
        // again at its origin sends nothing.
        lines = sent(standIn.run("use 31 64 30"), "Alice");
        assertEquals(1, lines.size());
        assertTrue(discovery(5).contains(lines.getFirst()));
        assertEquals(List.of(), sent(standIn.run("use 30 64 30"), "Alice"));
        standIn.run("/debugvn --set true");
        // In debug mode a chest that was already opened sends its line again.
        assertEquals(1, sent(standIn.run("use 10 64 10"), "Alice").size());
        standIn.run("/debugvn --set false", "/vn notif All off");
        assertEquals(List.of(), sent(standIn.run("use 40 64 40"), "Alice"));
    }

    @Test
    void chestOfAQualityWithNoMessagesInAWidenedRangeSendsAnEmptyLine() throws Exception {
        // The text replace depends on the file's exact spacing, "\": 5".
        Files.writeString(standIn.config(), Files.readString(standIn.config())
                .replace("\"maxItemRarityForNotification\": 5", "\"maxItemRarityForNotification\": 6"));
        standIn = new StandIn(folder);
        standIn.run("join Alice", "chest 1 64 1 Crown:6");
        // Quality 6 is now inside the range but has no default lines, so one empty line is sent.
        assertEquals(List.of(""), sent(standIn.run("use 1 64 1"), "Alice"));
    }

    @Test
    void salvageBenchStripsTheDurabilityMark() throws Exception {
        standIn.run("bench 5 64 5 Salvagebench", "bench 6 64 6 Workbench", "hold Pickaxe 52 100", "mine 3");
        assertTrue(standIn.run("inv").contains("Pickaxe 49.0/100.0 {\"LastDurability\": 49.0}"));
        standIn.run("use 5 64 5", "put 5 64 5 0");
        assertEquals("slot 0: Pickaxe 49.0/100.0", standIn.run("look 5 64 5").strip());
        standIn.run("hold Axe 52 100", "mine 3", "use 6 64 6", "put 6 64 6 0");
        assertTrue(standIn.run("look 6 64 6").contains("slot 0: Axe 49.0/100.0 {\"LastDurability\": 49.0}"));
        assertFalse(standIn.run("inv").contains("hotbar 0"));
        // A second salvage bench removes the mark too.
        standIn.run("bench 7 64 7 Salvagebench", "hold Hoe 52 100", "mine 3", "use 7 64 7", "put 7 64 7 0");
        assertEquals("slot 0: Hoe 49.0/100.0", standIn.run("look 7 64 7").strip());
    }
}
