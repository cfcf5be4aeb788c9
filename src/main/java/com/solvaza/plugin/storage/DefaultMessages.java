/*
 * Supplies every built-in default of the notifier: the key name of each notification type, the tag
 * name and colour, and pools of message lines for death categories, durability and health
 * thresholds, item quality, bedtime and player joins and leaves. Every getter is static and builds
 * its value from literals, so there is no shared state and no call order to respect. The lists
 * come from List.of, which makes them unmodifiable and rejects null elements, so code that wants
 * to edit a default must copy it first. Lines carry {player}, {item} or {percent} placeholders
 * that other code fills in.
 */
package com.solvaza.plugin.storage;

import com.solvaza.plugin.records.NotificationActivation;
import com.solvaza.plugin.records.ThresholdRule;
import com.solvaza.plugin.records.categoryMessage;
import com.solvaza.plugin.records.itemDiscoveryMessage;

import java.awt.Color;
import java.util.List;

/**
 * All members are static and the getters take no arguments, so calling them in any order and any
 * number of times returns equal values.
 */
public class DefaultMessages {


    /**
     * Notification keys: each value is spelled exactly like its field name. These strings become
     * the NotificationActivation names in getDefaultNotificationActivationParameters, so changing
     * a value renames that configuration key.
     */
    public static final String playerDisconnectedNotification = "playerDisconnectedNotification";
    public static final String playerConnectedNotification = "playerConnectedNotification";
    public static final String itemQualityDiscoveryNotification = "itemQualityDiscoveryNotification";
    public static final String timeToSleepNotification = "timeToSleepNotification";
    /**
     * Damage and death have separate keys, so the activation list holds a separate flag for each.
     */
    public static final String damageNotification = "damageNotification";
    public static final String deathNotification = "deathNotification";
    public static final String armorsNotification = "armorsNotification";
    public static final String toolsNotification = "toolsNotification";

   /**
    * Default notifier name, returned as a fixed literal. If storage holds it, say prefixes a body
    * as "[MOTHER] : ".
    */
   public static String getDefaultNotifierName() {
        return "MOTHER";
    }



    /**
     * Default tag colour, the java.awt.Color.pink constant; Color objects are immutable, so the
     * shared constant is returned as is.
     */
    public static Color getDefaultColorNotifier() {
        return Color.pink;
    }


    /**
     * Death line pools keyed by upper-case category strings (PHYSICAL, PROJECTILE, COMMAND,
     * DROWNING, ENVIRONMENT, FALL, OUT_OF_WORLD, SUFFOCATION), with three lines each that use only
     * the {player} placeholder. The keys are plain strings, so a lookup by equals must match
     * spelling and case exactly. Nothing here detects a missing or duplicate category.
     */
    public static List<categoryMessage> getDefaultDeathMessages() {
        return List.of(
                new categoryMessage(
                        "PHYSICAL",
                        List.of(
                                "{player} just lost a close fight. Very hands-on, very dramatic.",
                                "{player} took physical damage the hard way. Up close and personal.",
                                "{player} got into melee range and paid the price."
                        )
                ),
                new categoryMessage(
                        "PROJECTILE",
                        List.of(
                                "{player} got hit from a distance. Someone out there has good aim.",
                                "{player} just learned that projectiles travel faster than regrets.",
                                "{player} was struck by a projectile. Long-range diplomacy at its finest."
                        )
                ),
                new categoryMessage(
                        "COMMAND",
                        List.of(
                                "{player} was taken out by a command. The console has spoken.",
                                "{player} just met administrative justice.",
                                "{player} was removed by command. Clean, quick, effective."
                        )
                ),
                new categoryMessage(
                        "DROWNING",
                        List.of(
                                "{player} is drowning. Breathing is still highly recommended.",
                                "{player} just remembered that water is not optional air.",
                                "{player} stayed underwater a little too long."
                        )
                ),
                new categoryMessage(
                        "ENVIRONMENT",
                        List.of(
                                "{player} got hurt by the environment. The world is feeling spicy today.",
                                "{player} took environmental damage. Nature strikes again.",
                                "{player} was reminded that the map is not always friendly."
                        )
                ),
                new categoryMessage(
                        "FALL",
                        List.of(
                                "{player} took fall damage. Gravity remains undefeated.",
                                "{player} tested gravity again. Same result as usual.",
                                "{player} hit the ground a bit too confidently."
                        )
                ),
                new categoryMessage(
                        "OUT_OF_WORLD",
                        List.of(
                                "{player} went a little too far and met the edge of reality.",
                                "{player} just took a shortcut out of the world. Not recommended.",
                                "{player} found the limits of the map the hard way."
                        )
                ),
                new categoryMessage(
                        "SUFFOCATION",
                        List.of(
                                "{player} is suffocating. Personal space from walls is important.",
                                "{player} got a little too close to solid blocks.",
                                "{player} discovered that breathing inside a wall is complicated."
                        )
                )
        );
    }




    /**
     * Tool durability rules in ascending thresholdPercent order: 0.0, then 1, 5, 10, 20, 30 and
     * 50, with three lines each. The 0.0 lines use only {item}, since they announce a broken tool,
     * while the others use both {item} and {percent}. There is no rule above 50.0, so the defaults
     * list nothing for higher durability.
     */
    public static List<ThresholdRule> getDefaultToolsRules() {
        return List.of(
                new ThresholdRule(0.0, List.of(
                        "BOOM. {item} is broken. Congrats, champ—you achieved pure nothingness.",
                        "{item} just died. And you watched it like a penguin staring at a door.",
                        "Congratulations: {item} is broken. Want a medal or a babysitter?"
                )),
                new ThresholdRule(1.0, List.of(
                        "{item} at {percent}. One breath and it turns to dust.",
                        "{percent}… {item} is literally running on its last brain cell.",
                        "{item} at {percent}. Keep going—this is sabotage masterclass."
                )),
                new ThresholdRule(5.0, List.of(
                        "{item} at {percent}… It’s more fragile than your ‘I didn’t notice’ excuse.",
                        "{percent}! {item} is saying its goodbyes, you brute.",
                        "{item} is at {percent}. Next block you break = you cry."
                )),
                new ThresholdRule(10.0, List.of(
                        "{item} at {percent}. At this point it’s an accessory, not a tool.",
                        "{percent} on {item}. I’ll give you one chance: repair it, or own the shame.",
                        "{item} is about to break. And I’m going to laugh. Loud. {percent}."
                )),
                new ThresholdRule(20.0, List.of(
                        "{item} at {percent}. At this point it’s not wear and tear, it’s abuse.",
                        "{percent}… Want to finish it off with your forehead too, while you’re at it? ({item})",
                        "{item} is at {percent}. Two minutes from fighting mobs with your ego."
                )),
                new ThresholdRule(30.0, List.of(
                        "{item} at {percent}… we’re already in the ‘terrible idea’ category.",
                        "{percent} on {item}. Keep going, I *love* predictable disasters.",
                        "{item} is falling apart and you’re playing hero. {percent}."
                )),
                new ThresholdRule(50.0, List.of(
                        "{item} is at {percent}. You’re not in panic mode yet… but it’s coming.",
                        "{percent} on {item}. You maintain it like your houseplants: never.",
                        "{item} is at {percent}. Not urgent… like your good decisions."
                ))
        );
    }

    /**
     * Armor durability rules with the same thresholds as the tool rules, 0.0 up to 50.0 in
     * ascending order, three lines each. As in the tool rules, {percent} has no sign after it;
     * renderDurabilityMessage supplies the sign, so 12.5 becomes "12.50%". Only the 0.0 lines lack
     * {percent}.
     */
    public static List<ThresholdRule> getDefaultArmorsRules() {
        return List.of(
                new ThresholdRule(0.0, List.of(
                        "Boom. {item} is broken. Enjoy your new build: “glass cannon”… without the cannon.",
                        "{item} just died. And you still look surprised. Incredible.",
                        "{item} is gone. You’re officially sponsored by regret."
                )),
                new ThresholdRule(1.0, List.of(
                        "{item} is at {percent}. You’re literally one pixel away from disaster.",
                        "{percent}… Your {item} is in hospice care.",
                        "{item} is at {percent}. I’m not saying you’ll die… I’m saying you’ll die fast."
                )),
                new ThresholdRule(5.0, List.of(
                        "{item} is at {percent}. That’s not defense, that’s cosplay.",
                        "{percent}… Your {item} is held together by vibes and bad decisions.",
                        "{item} is at {percent}. If a mosquito attacks you, you’re done."
                )),
                new ThresholdRule(10.0, List.of(
                        "{item} is at {percent}. One sneeze and it turns into confetti.",
                        "{percent}… You’re about to learn what “critical damage” feels like. Repeatedly.",
                        "{item} is at {percent}. Repair it, or start practicing your death scream."
                )),
                new ThresholdRule(20.0, List.of(
                        "{item} is at {percent}. Congrats, you’re wearing decorations now.",
                        "{percent} on {item}. That’s not armor anymore, it’s a suggestion.",
                        "{item} is at {percent}. Next fight, you’re basically naked with accessories."
                )),
                new ThresholdRule(30.0, List.of(
                        "{item} is at {percent}. You’re one bad hit away from becoming modern art.",
                        "{percent}… Your {item} is flaking harder than your commitment to repairs.",
                        "{item} is at {percent}. I hope you like the taste of the floor."
                )),
                new ThresholdRule(50.0, List.of(
                        "{item} is at {percent}. Your protection plan is officially “thoughts and prayers”.",
                        "{percent} on {item}. Great… your armor is already on strike.",
                        "{item} is at {percent}. Keep this up and you’ll be tanking with optimism."
                ))
        );
    }




    /**
     * Bedtime lines with no placeholders, so they can be sent as they are. Unlike the category and
     * threshold lists, this is one flat pool with no key.
     */
    public static List<String> getDefaultSleepTimesMessages() {
        return List.of(
                "It’s nighttime. Everyone sleep before this turns into a disaster.",
                "Bedtime, people. Even heroes need a bed sometimes.",
                "Time to sleep. Server-wide reflexes are starting to bug out.",
                "Go to sleep, everyone. Tomorrow you can all go back to making bad decisions.",

                "It’s night. Get some sleep before someone dies in a stupid way.",
                "It’s nighttime. Stop wandering around like a group of lost NPCs.",
                "Bedtime. Some of you are two seconds away from doing something unbelievably dumb.",
                "Go to sleep, everyone. This is where courage starts looking like exhaustion.",
                "Time to sleep. The whole server is running on low battery mode.",

                "Go to bed. I can already feel a catastrophic decision coming.",
                "Go sleep. At this point the server is speedrunning stupidity.",
                "Bedtime. Collective brainpower is in critical condition.",
                "It’s night. Some of you are playing like you want to test the respawn system.",

                "Go to bed. Even zombies look more rested than this server.",
                "Sleep. If anyone dies again, I’m blaming fatigue.",
                "Time to sleep. This is not a suggestion, it’s an order.",
                "Go sleep. Ignore me and I’ll remind everyone until morning.",

                "Go to bed. Or I start commentating every mistake live.",

                "Sleep now. I’m watching all of you.",

                "It’s nighttime. Go sleep before I lose my patience.",

                "Night has fallen. Everyone sleep before the trouble starts.",
                "It’s dark out. Find a bed, weekend adventurers.",

                "Night detected. Rest strongly recommended for all players.",

                "The sun is down. You should be too.",

                "Nighttime is active. Your beds are waiting, and so am I."
        );
    }


    /**
     * Health threshold rules in ascending order: 1, 5, 10, 20, 30, 40 and 50. Unlike the
     * durability rules there is no 0.0 entry, and there is an extra 40.0 entry. Every line holds
     * {percent} and none holds {item}, and several read "{percent} health" with no sign of their
     * own.
     */
    public static List<ThresholdRule> getDefaultDamageThresholdRuleMessages() {
        return List.of(
                new ThresholdRule(1.0, List.of(
                        "{percent} health. You are officially a walking miracle.",
                        "You are at {percent}. Don’t trip over a pebble.",
                        "{percent} health. The respawn screen is already watching you."
                )),
                new ThresholdRule(5.0, List.of(
                        "{percent} health. You are basically held together by hope.",
                        "You are at {percent}. One wrong look and it’s over.",
                        "{percent} health. Mother strongly recommends sprinting away."
                )),
                new ThresholdRule(10.0, List.of(
                        "{percent} health. You’re running on pure willpower now.",
                        "You are at {percent}. The next hit might be the last.",
                        "{percent} health. Breathe. Then run."
                )),
                new ThresholdRule(20.0, List.of(
                        "{percent} health. Stop the nonsense and back off.",
                        "You are at {percent}. Mother recommends a tactical retreat.",
                        "{percent} health. You’re getting very close to respawn territory."
                )),
                new ThresholdRule(30.0, List.of(
                        "{percent} health. Welcome to the danger zone.",
                        "You are at {percent}. One bad move and this gets embarrassing.",
                        "{percent} health. If you have a plan, now is the time."
                )),
                new ThresholdRule(40.0, List.of(
                        "{percent} health. This is becoming a genuinely bad idea.",
                        "You are at {percent}. Mother recommends calming down.",
                        "{percent} health. You can still recover, just stop insisting."
                )),
                new ThresholdRule(50.0, List.of(
                        "{percent} health. You’re still fine… but start paying attention.",
                        "{percent} health. Okay, now we focus.",
                        "You just dropped to {percent} health. Wake up."
                ))
        );
    }



    /**
     * Chest discovery pools keyed by qualityId 3, 4 and 5, with five lines each and no
     * placeholders; the lines under those ids speak of rare, epic and legendary finds. The ids
     * match the default rarity range below, so widening that range without adding an entry here
     * leaves the new ids with no default lines.
     */
    public static List<itemDiscoveryMessage> getDefaultItemQualityDiscoveryMessages() {
        return List.of(
                new itemDiscoveryMessage(
                        3,
                        List.of(
                                "Oh? Not bad. This chest had something rare in it.",
                                "Rare item spotted in this chest. Worth keeping.",
                                "Nice chest find — that one’s rare.",
                                "Okay, a rare item in a chest. That’s a good sign.",
                                "This chest actually had something rare. Respect."
                        )
                ),
                new itemDiscoveryMessage(
                        4,
                        List.of(
                                "Hold on… this chest had an epic item. Nice.",
                                "Epic find in a chest. Yeah, that’s the good stuff.",
                                "This chest was packing something epic. Don’t waste it.",
                                "Epic item from a chest. I approve.",
                                "Okay, epic in a chest. That’s a real jackpot."
                        )
                ),
                new itemDiscoveryMessage(
                        5,
                        List.of(
                                "WHAT. A legendary item… in a chest?! I’m impressed.",
                                "Legendary find in a chest. Don’t blink—you’ll jinx it.",
                                "This chest contained something legendary. Congrats.",
                                "Legendary in a chest. Protect it like your life depends on it.",
                                "A legendary chest find. I will never let you forget this."
                        )
                )
        );
    }

    /**
     * Upper bound of the default rarity range, equal to the highest qualityId that has default
     * discovery lines.
     */
    public static Integer getDefaultMaxItemRarityForNotification() {
        return 5;
    }

    /**
     * Lower bound of the default rarity range, equal to the lowest qualityId with default lines;
     * with the upper bound 5 it spans ids 3, 4 and 5 if both ends are inclusive.
     */
    public static Integer getDefaultMinItemRarityForNotification() {
        return 3;
    }


    /**
     * Ten leave lines, each with a single {player} placeholder and nothing else to fill.
     * renderDurabilityMessage does not replace {player} and would leave it as literal text.
     */
    public static List<String> getDefaultPlayerDisconnectedMessages() {
        return List.of(
                "{player} left. And just like that… peace returned.",
                "{player} disconnected. Probably to “take a break”. Sure.",
                "{player} is gone. The server will miss the chaos.",
                "{player} left the server. The world feels slightly safer.",
                "{player} disconnected. I’ll pretend it was voluntary.",
                "{player} logged out. Their questionable choices will be remembered.",
                "{player} left. Someone go clean up the mess.",
                "{player} disconnected. See you next time, hopefully in one piece.",
                "{player} has left. The mobs can relax now.",
                "{player} logged off. Server drama temporarily reduced."
        );
    }


    /**
     * Ten join lines with the same {player}-only shape as the leave lines.
     */
    public static List<String> getDefaultPlayerConnectedMessages() {
        return List.of(
                "{player} joined. Try to behave, everyone.",
                "{player} is here. The chaos can begin.",
                "{player} connected. I’m watching.",
                "{player} joined the server. Don’t do anything I wouldn’t do. (So… almost nothing.)",
                "{player} arrived. Let’s pretend we were being productive.",
                "{player} just joined. Welcome back to your bad decisions.",
                "{player} is online. Okay, now it’s a party.",
                "{player} spawned in. Please avoid immediate disaster.",
                "{player} joined. Yes, I saw that login.",
                "{player} connected. Server IQ has been recalculated."
        );
    }


    /**
     * Default on or off flag for each notification type, with all eight keys enabled, in the order
     * tools, armors, death, damage, sleep, item discovery, connect and disconnect. The names come
     * from the constants above, so each key is spelled in one place only. NotificationActivation
     * holds a boxed Boolean, but every entry here is the literal true.
     */
    public static List<NotificationActivation> getDefaultNotificationActivationParameters() {
        return List.of(
                new NotificationActivation(toolsNotification, true),
                new NotificationActivation(armorsNotification, true),
                new NotificationActivation(deathNotification, true),
                new NotificationActivation(damageNotification, true),
                new NotificationActivation(timeToSleepNotification, true),
                new NotificationActivation(itemQualityDiscoveryNotification, true),
                new NotificationActivation(playerConnectedNotification, true),
                new NotificationActivation(playerDisconnectedNotification, true)
        );
    }

}
