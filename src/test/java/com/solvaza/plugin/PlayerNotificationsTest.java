/*
 * Checks the messages the plugin sends in reaction to game events played through StandIn: joins
 * and leaves, tool and armour wear, health drops, deaths and the debug-only /setdurability. The
 * expected text comes from DefaultMessages. assertOneOf fills in the {item}, {percent} and
 * {player} placeholders of each candidate line and accepts any of them, so a test passes whichever
 * candidate was sent. Each test ends by switching its notification off and checking that nothing
 * is sent.
 */
package com.solvaza.plugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvaza.plugin.records.ThresholdRule;
import com.solvaza.plugin.storage.DefaultMessages;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PlayerNotificationsTest {

    @TempDir
    Path folder;
    StandIn standIn;

    @BeforeEach
    void start() throws Exception {
        standIn = new StandIn(folder);
    }

    /** The output holds exactly one line, sent to whom, that is one of the lines given once filled. */
    private static void assertOneOf(String out, String to, List<String> lines, String item, String percent) {
        // Only lines to that recipient with the [MOTHER] prefix count, and there must be exactly
        // one; other output is ignored.
        List<String> sent = out.lines().filter(l -> l.startsWith("-> " + to + ": [MOTHER] : ")).toList();
        assertEquals(1, sent.size(), out);
        String body = sent.getFirst().substring(("-> " + to + ": [MOTHER] : ").length());
        assertTrue(lines.stream().anyMatch(l -> l.replace("{item}", item).replace("{percent}", percent)
                .replace("{player}", "Alice").equals(body)), body);
    }

    private static List<String> rule(List<ThresholdRule> rules, double threshold) {
        // The threshold is compared with ==, so the value passed must equal the stored one
        // exactly; a missing rule makes orElseThrow throw NoSuchElementException.
        return rules.stream().filter(r -> r.thresholdPercent() == threshold).findFirst().orElseThrow().lines();
    }

    @Test
    void joinAndLeaveLinesGoToTheWorldUnlessSwitchedOff() throws Exception {
        assertOneOf(standIn.run("join Alice"), "world Default", DefaultMessages.getDefaultPlayerConnectedMessages(), "", "");
        standIn.run("join Bob");
        assertOneOf(standIn.run("leave Alice"), "world Default", DefaultMessages.getDefaultPlayerDisconnectedMessages(), "", "");
        // The commands are sent as Bob because Alice has just left.
        standIn.run("as Bob /vn notif PJ off", "as Bob /vn notif PU off");
        assertFalse(standIn.run("join Alice", "leave Alice").contains("-> world"));
    }

    @Test
    void toolWarningsAtEachCrossedThresholdOnce() throws Exception {
        // Durability traced: 52, then 51 with no line, then 49 after two more mines crossing 50,
        // then 31 after mining 18 with no line, then 30 at the 30 threshold, which the inventory
        // line confirms.
        standIn.run("join Alice", "hold Pickaxe 52 100");
        assertEquals("", standIn.run("mine"));
        String out = standIn.run("mine", "mine");
        // The filled line must not contain a doubled percent sign.
        assertFalse(out.contains("%%"), out);
        assertOneOf(out, "Alice", rule(DefaultMessages.getDefaultToolsRules(), 50), "Pickaxe", "50.00%");
        assertEquals("", standIn.run("mine 18"));
        assertOneOf(standIn.run("mine"), "Alice", rule(DefaultMessages.getDefaultToolsRules(), 30), "Pickaxe", "30.00%");
        assertTrue(standIn.run("inv").contains("hotbar 0: Pickaxe 30.0/100.0 {\"LastDurability\": 30."));
        // An Axe at 52 mined by 3 would cross 50, but with the tool switch off nothing is sent.
        standIn.run("/vn notif TD off", "hold Axe 52 100");
        assertEquals("", standIn.run("mine 3"));
    }

    @Test
    void armourWarningsForEachWornPiece() throws Exception {
        // With one durability lost per piece per hit, the Helmet (53) and the Boots (33) reach 50
        // and 30 together on the third hit, which gives two lines.
        standIn.run("join Alice", "wear 0 Helmet 53 100", "wear 3 Boots 33 100", "hurt 1 Physical");
        String out = standIn.run("hurt 1 Physical");
        assertEquals(0, out.lines().count(), out);
        out = standIn.run("hurt 1 Physical");
        assertEquals(2, out.lines().count(), out);
        assertOneOf(out.lines().filter(l -> l.contains("Helmet")).findFirst().orElseThrow(), "Alice",
                rule(DefaultMessages.getDefaultArmorsRules(), 50), "Helmet", "50.00%");
        assertOneOf(out.lines().filter(l -> l.contains("Boots")).findFirst().orElseThrow(), "Alice",
                rule(DefaultMessages.getDefaultArmorsRules(), 30), "Boots", "30.00%");
        standIn.run("/vn notif AD off", "wear 0 Hat 52 100");
        assertEquals("", standIn.run("hurt 1 Physical", "hurt 1 Physical", "hurt 1 Physical"));
    }

    @Test
    void lowHealthWarningWhenAHitCrossesAThreshold() throws Exception {
        standIn.run("join Alice");
        // Going from 100 health to 45 crosses 50; another point of damage crosses nothing, and
        // with the switch off, going from 44 to 24 stays silent.
        assertOneOf(standIn.run("hurt 55 Physical"), "Alice", rule(DefaultMessages.getDefaultDamageThresholdRuleMessages(), 50), "", "45.00%");
        assertEquals("", standIn.run("hurt 1 Physical"));
        standIn.run("/vn notif hit off");
        assertEquals("", standIn.run("hurt 20 Physical"));
    }

    @Test
    void deathLineByCauseCategoryWithFallback() throws Exception {
        standIn.run("join Alice");
        String out = standIn.run("hurt 100 Fall");
        assertOneOf(out, "world Default", DefaultMessages.getDefaultDeathMessages().stream()
                .filter(c -> c.category().equals("FALL")).findFirst().orElseThrow().lines(), "", "");
        // A cause with no message category gets a fallback line that names the cause.
        assertTrue(standIn.run("hurt 120 Lava").contains("-> world Default: [MOTHER] : Alice is dead (no message was found for [Lava]"));
        standIn.run("/vn notif dth off");
        assertFalse(standIn.run("hurt 100 Fall").contains("-> "));
    }

    @Test
    void setDurabilityInDebugModeOnly() throws Exception {
        standIn.run("join Alice", "hold Sword 52 100");
        // Outside debug mode the command prints nothing and leaves durability at 52.
        assertEquals("", standIn.run("/setdurability 40"));
        assertTrue(standIn.run("inv").contains("Sword 52.0/100.0"));
        standIn.run("/debugvn --set true", "/sd 40");
        assertTrue(standIn.run("/sd 150").contains("durability must be inside [0.0;100.0]"));
        // The 50 crossing happened at "/sd 40", whose output is not checked, so going from 40 to
        // 25 sends only the 30 rule's line.
        assertOneOf(standIn.run("/sd 25"), "Alice", rule(DefaultMessages.getDefaultToolsRules(), 30), "Sword", "25.00%");
        assertTrue(standIn.run("inv").contains("hotbar 0: Sword 25.0/100.0 {\"LastDurability\": 25.0}"));
    }
}
