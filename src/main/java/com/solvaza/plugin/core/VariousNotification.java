/*
 * Static helpers that turn game state into chat messages and manage notification settings, all
 * backed by VariousNotificationStorage. Durability and health warnings use the same scheme. The
 * current percentage picks the first matching ThresholdRule, and a random line from that rule is
 * sent only when the previous value was above the rule's threshold and the current one is at or
 * below it. Other methods pick random join, leave, sleep, death or quality lines, and the setters
 * parse command text into stored flags, colour and notifier name.
 */
package com.solvaza.plugin.core;

import com.solvaza.plugin.commands.variousnotificationcommands.VariousNotificationCommand;
import com.solvaza.plugin.mother.MotherMessage;
import com.solvaza.plugin.records.ThresholdRule;
import com.solvaza.plugin.storage.VariousNotificationStorage;
import com.solvaza.plugin.utils.StringExt;
import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatValue;
import com.hypixel.hytale.server.core.universe.PlayerRef;

import java.awt.Color;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadLocalRandom;

import org.bson.BsonDouble;

public final class VariousNotification {

    /**
     * Returns the result of withMetadata with the new percentage stored under "LastDurability".
     * The caller must keep that stack, because the next call compares against the stored value.
     * Returns null for a null item or player, or when max durability is not positive. Category 0
     * selects the tool rules, and any other value selects the armour rules.
     */
    public static ItemStack messageDurability(ItemStack item, PlayerRef player, int category) {
        if(item == null || player == null) {
            return null;
        }

        double currentDurability = item.getDurability();
        double maxDurability = item.getMaxDurability();

        double percent = currentDurability / maxDurability;

        Double lastPercent = item.getFromMetadataOrNull("LastDurability", Codec.DOUBLE);

        // Example: durability 50 of 200 gives 0.25, displayed as 25.0.
        double percentDisplay = percent * 100.0D;

        if(maxDurability > 0) {
            List<ThresholdRule> rules = category == 0  ? VariousNotificationStorage.getToolMessages() : VariousNotificationStorage.getArmorMessages();

            ThresholdRule rule = findRule(rules, percentDisplay);

            if (rule != null) {
                double threshold = rule.thresholdPercent();

                // Worked case with a threshold of 25: last 30 and now 24 sends a line, and the
                // next call has last 24, so nothing repeats. With no stored percentage yet,
                // nothing is sent and only the value is recorded.
                if (lastPercent != null && lastPercent > threshold && percentDisplay <= threshold) {
                    String itemName = Message.translation(item.getItem().getTranslationKey()).color(Color.blue).getAnsiMessage();
                    String line = pickRandom(rule.lines());
                    player.sendMessage(MotherMessage.renderDurabilityMessage(line, itemName, percentDisplay));
                }
            }

            return item.withMetadata("LastDurability", new BsonDouble(percentDisplay));
        }

        return null;
    }

    public static String getRandomSleepMessage() {
        return pickRandom(VariousNotificationStorage.getTimeToSleepMessages());
    }

    /**
     * When the category has no lines, pickRandom yields an empty string and a fallback message
     * naming the player and the category is built instead.
     */
    public static Message getRandomDeathMessage(String playerName, String damageCategory) {
        String message = pickRandom(VariousNotificationStorage.getDeathMessagesCategory(damageCategory));

        if (!StringExt.isNullOrEmpty(message)) {
            return MotherMessage.say(message.replace("{player}", playerName));
        } else {
            return MotherMessage.say(Message.join(Message.raw(playerName), Message.raw(" is dead (no message was found for ["), Message.raw(damageCategory), Message.raw("]")));
        }
    }

    public static Message getRandomQualityItemFind(Integer qualityId) {
        // A null quality id is looked up as 0.
        return MotherMessage.say(pickRandom(VariousNotificationStorage.getItemQualityDiscoveryMessages(qualityId != null ? qualityId: 0)));
    }

    /**
     * Returns a warning only on a downward crossing of a rule's threshold. It returns null when
     * lastLife is null, when no rule covers the current percentage, or when the crossing test
     * fails; lastLife is compared directly with the threshold percentage.
     */
    public static Message getRandomLifeMessage(EntityStatValue life, Float lastLife) {
        float currentLife = life.get();

        if(lastLife != null) {
            double maxLife = life.getMax();

            double percent = currentLife / maxLife;
            double percentDisplay = percent * 100.0D;

            // Locale.US with two decimals turns 37.5 into "37.50%" whatever the server locale is.
            String percentText = String.format(Locale.US, "%.2f%%", percentDisplay);

            List<ThresholdRule> rules = VariousNotificationStorage.getDamageMessages();

            ThresholdRule rule = findRule(rules, percentDisplay);

            if (rule != null) {
                double threshold = rule.thresholdPercent();

                if(lastLife > threshold && percentDisplay <= threshold) {
                    String line = pickRandom(rule.lines());
                    return MotherMessage.say(line.replace("{percent}", percentText));
                }
            }
        }

        return null;
    }

    /**
     * Uniform random pick; a null or empty list yields an empty string instead of failing.
     */
    private static String pickRandom(List<String> lines) {
        if (lines == null || lines.isEmpty()) {
            return "";
        }
        return lines.get(ThreadLocalRandom.current().nextInt(lines.size()));
    }

    private static ThresholdRule findRule(List<ThresholdRule> rules, double pct) {
        // Negative values are clamped to 0. The first rule whose threshold is at or above pct
        // wins, so with thresholds 10, 25, 50 in that order, pct 20 returns the 25 rule and
        // anything above 50 returns null.
        pct = Math.max(0.0D, pct);
        for (ThresholdRule r : rules) {
            if (pct <= r.thresholdPercent()) {
                return r;
            }
        }
        return null;
    }

    public static Message getRandomConnectMessage(String playerUserName) {
        String message = pickRandom(VariousNotificationStorage.getPlayerConnectedMessages());
        return MotherMessage.say(message.replace("{player}", playerUserName));
    }

    public static Message getRandomDisConnectMessage(String playerUserName) {
        String message = pickRandom(VariousNotificationStorage.getPlayerDisconnectedMessages());
        return MotherMessage.say(message.replace("{player}", playerUserName));
    }

    public static boolean IsActived(String notificationName) {
        return VariousNotificationStorage.notificationIsActived(notificationName);
    }

    /**
     * "toggle" in any case flips the flag. Any other text must pass isPresent and map to a Boolean
     * through GetWorth to be stored. Returns whether anything was stored, and isActivated must not
     * be null.
     */
    public static boolean setParameter(String key, String isActivated) {
        if(isActivated.equalsIgnoreCase("toggle")) {
            VariousNotificationStorage.toggleParameter(key);

            return true;
        } else {
            Boolean isActivedBool = VariousNotificationCommand.GetWorth(isActivated);

            if(VariousNotificationCommand.isPresent(isActivated) && isActivedBool != null) {
                VariousNotificationStorage.setParameter(key, isActivedBool);

                return true;
            }
        }

        return false;
    }

    /**
     * Uses the same parsing as setParameter, applied to every key from getParametersKeys. It
     * returns true even when the value is rejected and nothing changes.
     */
    public static boolean setAllParameter(String isActivated) {
        if(isActivated.equalsIgnoreCase("toggle")) {
            VariousNotificationStorage.toggleParameters();
        } else {
            Boolean isActivedBool = VariousNotificationCommand.GetWorth(isActivated);

            for(String key: VariousNotificationStorage.getParametersKeys()) {
                if (VariousNotificationCommand.isPresent(isActivated) && isActivedBool != null) {
                    VariousNotificationStorage.setParameter(key, isActivedBool);
                }
            }
        }

        return true;
    }

    public static void setColor(String colorName) {
        // The name is upper-cased and trimmed before matching, so " red " works. An unknown name
        // stores the current notifier colour again, which leaves it unchanged.
        Color color = switch(colorName.toUpperCase(Locale.ROOT).trim()) {
            case "BLACK" -> Color.BLACK;
            case "BLUE" -> Color.BLUE;
            case "CYAN" -> Color.CYAN;
            case "DARK_GRAY" -> Color.DARK_GRAY;
            case "GREEN" -> Color.GREEN;
            case "LIGHT_GRAY" -> Color.LIGHT_GRAY;
            case "MAGENTA" -> Color.MAGENTA;
            case "ORANGE" -> Color.ORANGE;
            case "PINK" -> Color.PINK;
            case "RED" -> Color.RED;
            case "WHITE" -> Color.WHITE;
            case "YELLOW" -> Color.YELLOW;
            default -> VariousNotification.getColorNotifier();
        };

        VariousNotificationStorage.setNotifierColor(color);
    }

    public static void setColor(int r, int g, int b) {
        VariousNotificationStorage.setNotifierColor(r, g, b);
    }

    public static void setNotifierName(String notifierName) {
        VariousNotificationStorage.setNotifierName(notifierName);
    }

    public static String getNotifierName() {
        return VariousNotificationStorage.getNotifierName();
    }

    public static Color getColorNotifier() {
        return VariousNotificationStorage.getColorNotifier();
    }
}
