/*
 * Keeps the notification plugin's settings in one static in-memory Entry and mirrors it to a
 * pretty-printed JSON file in the directory given to init. init must run first because it sets the
 * file path that load and save read; it then either writes a default file or loads the existing
 * one. load clears the cache, copies in the parsed values, fills every empty or missing part from
 * DefaultMessages, and rewrites the file when anything was filled. The getters read that cache.
 * The setters and toggles change it and then call save at once, so the file follows every change.
 */
package com.solvaza.plugin.storage;

import com.solvaza.plugin.records.NotificationActivation;
import com.solvaza.plugin.records.ThresholdRule;
import com.solvaza.plugin.records.categoryMessage;
import com.solvaza.plugin.records.itemDiscoveryMessage;
import com.solvaza.plugin.utils.StringExt;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.hypixel.hytale.server.core.Message;

import java.awt.Color;
import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import javax.annotation.Nonnull;

/**
 * All state is static and shared through CACHE, so every method acts on the same single
 * configuration.
 */
public class VariousNotificationStorage {

    /**
     * Holds the notifier color as a name plus RGB parts, and is stored in JSON in that form; a
     * recognized name wins over the numbers.
     */
    public static final class NotifierColor {
        /**
         * Starts empty, and none of the constructors set it, so a color built in code resolves
         * through its RGB values unless the name is later filled in, for example from the JSON
         * file.
         */
        public String colorName = "";
        public int blue;
        public int red;
        public int green;

        /**
         * Copies only the red, green and blue channels; alpha is dropped, so getColor always
         * rebuilds an opaque color.
         */
        public NotifierColor(Color color) {
            this.red = color.getRed();
            this.blue = color.getBlue();
            this.green = color.getGreen();
        }

        /**
         * Arguments arrive in r, g, b order; the field assignments are just written in a different
         * order.
         */
        public NotifierColor(int r, int g, int b) {
            this.red = r;
            this.blue = b;
            this.green = g;
        }

        /**
         * The no-argument form gives white (255, 255, 255), which is what Entry starts with and
         * clear resets to.
         */
        public NotifierColor() {
            this.red = 255;
            this.blue = 255;
            this.green = 255;
        }

        /**
         * Resolves the stored color: a known name picks the matching java.awt.Color constant, and
         * anything else falls back to the RGB fields.
         */
        public Color getColor() {
            Color result;
            // Matching ignores case and surrounding spaces, so a name of " pink " resolves to
            // Color.PINK, while "navy" is unknown and falls through to the RGB values.
            switch (colorName.toUpperCase(Locale.ROOT).trim()) {
                case "BLACK":
                    result = Color.BLACK;
                    break;
                case "BLUE":
                    result = Color.BLUE;
                    break;
                case "CYAN":
                    result = Color.CYAN;
                    break;
                case "DARK_GRAY":
                    result = Color.DARK_GRAY;
                    break;
                case "GREEN":
                    result = Color.GREEN;
                    break;
                case "LIGHT_GRAY":
                    result = Color.LIGHT_GRAY;
                    break;
                case "MAGENTA":
                    result = Color.MAGENTA;
                    break;
                case "ORANGE":
                    result = Color.ORANGE;
                    break;
                case "PINK":
                    result = Color.PINK;
                    break;
                case "RED":
                    result = Color.RED;
                    break;
                case "WHITE":
                    result = Color.WHITE;
                    break;
                case "YELLOW":
                    result = Color.YELLOW;
                    break;
                // Also reached when colorName is empty, which is the case for every color built
                // through the constructors of this class.
                default:
                    result = new Color(this.red, this.green, this.blue);
            }
            return result;
        }

    }

    /**
     * Shape of the whole config file: Gson reads and writes these public fields by name, so
     * renaming a field changes the JSON key and breaks existing files.
     */
    public static final class Entry {
        public String notifierName;

        /**
         * Boxed so that a JSON null can be detected in load and replaced with the default;
         * isQualityInRange treats the two values as an inclusive range.
         */
        public Integer minItemRarityForNotification;
        public Integer maxItemRarityForNotification;
        public NotifierColor colorNotifier;

        /**
         * The two ThresholdRule lists for armor and tools are sorted by thresholdPercent ascending
         * when loaded, so consumers see the lowest threshold first.
         */
        public List<ThresholdRule> armorsMessages;
        public List<ThresholdRule> toolsMessages;
        public List<String> timeToSleepMessages;
        public List<categoryMessage> deathMessages;
        public List<ThresholdRule> damageMessages;
        public List<itemDiscoveryMessage> itemQualityDiscoveryMessages;

        public List<String> playerConnectedMessages;
        public List<String> playerDisconnectedMessages;
        /**
         * Per-notification on/off switches, matched by name without regard to case throughout this
         * class.
         */
        public List<NotificationActivation> notificationActivationParameters;

        /**
         * Every list starts empty and the rarity bounds start at 0, so a fresh Entry is complete
         * but holds no messages; saveDefault and load fill it in.
         */
        public Entry() {
            this.notifierName = StringExt.empty();
            this.armorsMessages = new ArrayList<>();
            this.toolsMessages = new ArrayList<>();
            this.timeToSleepMessages = new ArrayList<>();
            this.deathMessages = new ArrayList<>();
            this.damageMessages = new ArrayList<>();
            this.itemQualityDiscoveryMessages = new ArrayList<>();
            this.playerConnectedMessages = new ArrayList<>();
            this.playerDisconnectedMessages = new ArrayList<>();

            this.notificationActivationParameters = new ArrayList<>();
            this.colorNotifier = new NotifierColor();
            this.minItemRarityForNotification = 0;
            this.maxItemRarityForNotification = 0;
        }

        /**
         * Resets in place so CACHE keeps its list objects; the scalar fields go back to the same
         * values the constructor sets.
         */
        public void clear() {
            this.notifierName = StringExt.empty();

            this.colorNotifier = new NotifierColor();
            this.minItemRarityForNotification = 0;
            this.maxItemRarityForNotification = 0;

            // Each list is checked before it is cleared, since any of these references can hold
            // null.
            if (armorsMessages != null) {
                this.armorsMessages.clear();
            }
            if (toolsMessages != null) {
                this.toolsMessages.clear();
            }
            if (timeToSleepMessages != null) {
                this.timeToSleepMessages.clear();
            }
            if (deathMessages != null) {
                this.deathMessages.clear();
            }
            if (damageMessages != null) {
                this.damageMessages.clear();
            }
            if (itemQualityDiscoveryMessages != null) {
                this.itemQualityDiscoveryMessages.clear();
            }
            if (playerConnectedMessages != null) {
                this.playerConnectedMessages.clear();
            }
            if (playerDisconnectedMessages != null) {
                this.playerDisconnectedMessages.clear();
            }
            if (notificationActivationParameters != null) {
                this.notificationActivationParameters.clear();
            }
        }
    }

    /**
     * The single live configuration; final only pins the Entry object, while load and the setters
     * replace several of its fields.
     */
    private static final Entry CACHE = new Entry();

    /**
     * Both paths stay null until init runs; save and load dereference FILE, so calling either
     * first fails.
     */
    private static Path BASE_DIR;
    private static Path FILE;

    /**
     * Points the storage at dir/config.json and then creates or loads it through ensureExists.
     */
    public static void init(Path dir) {
        // The ANSI escape sequences color the tag in terminals that support them; otherwise they
        // print as raw characters.
        System.out.println("\u001b[35m[MOTHER]\u001b[0m "
                + "**********************CONFIG PLUGIN VARIOUS NOTIFICATION BEGIN*******************************");
        BASE_DIR = dir;
        FILE = BASE_DIR.resolve("config.json");

        System.out.println("[MOTHER] CONFIG FILE PATH = " + FILE.toAbsolutePath());
        // Must follow the FILE assignment above, because it decides between writing defaults and
        // loading based on whether that file exists.
        ensureExists();
        System.out.println("\u001b[35m[MOTHER]\u001b[0m "
                + "**********************CONFIG PLUGIN VARIOUS NOTIFICATION END*******************************");
    }

    /**
     * Creates missing parent directories, then writes defaults for a new file or loads an existing
     * one; any failure is printed and swallowed, so startup continues with whatever CACHE holds.
     */
    private static void ensureExists() {
        if (FILE == null) {
            FILE = Paths.get("config.json");
        }
        try {
            // getParent is null for a bare file name, and createDirectories is skipped in that
            // case.
            Path parent = FILE.getParent();
            if (parent != null) {
                Files.createDirectories(parent);
            }
            // A file that exists but is empty is not treated as missing: it goes to load, which
            // then leaves CACHE cleared.
            if (!Files.exists(FILE)) {
                saveDefault();
            } else {
                load();
            }
        } catch (Exception e) {
            System.out.println("[MOTHER] Failed to ensure config exists: " + e);
        }
    }

    /**
     * Builds a full Entry from DefaultMessages and writes it out; it never touches CACHE, so after
     * a fresh init the cache holds only the values Entry's constructor sets.
     */
    public static void saveDefault() {
        System.out.println("\u001b[35m[MOTHER]\u001b[0m Saving to " + FILE.toAbsolutePath());
        Entry entry = new Entry();
        // Each default is copied into a new ArrayList so the sort below works on a list this
        // method owns.
        entry.toolsMessages = new ArrayList<>(DefaultMessages.getDefaultToolsRules());
        entry.armorsMessages = new ArrayList<>(DefaultMessages.getDefaultArmorsRules());

        entry.deathMessages = new ArrayList<>(DefaultMessages.getDefaultDeathMessages());
        entry.damageMessages = new ArrayList<>(DefaultMessages.getDefaultDamageThresholdRuleMessages());
        entry.itemQualityDiscoveryMessages = new ArrayList<>(DefaultMessages.getDefaultItemQualityDiscoveryMessages());
        entry.timeToSleepMessages = new ArrayList<>(DefaultMessages.getDefaultSleepTimesMessages());
        entry.playerConnectedMessages = new ArrayList<>(DefaultMessages.getDefaultPlayerConnectedMessages());
        entry.playerDisconnectedMessages = new ArrayList<>(DefaultMessages.getDefaultPlayerDisconnectedMessages());
        entry.notificationActivationParameters = new ArrayList<>(
                DefaultMessages.getDefaultNotificationActivationParameters());

        entry.notifierName = DefaultMessages.getDefaultNotifierName();
        entry.colorNotifier = new NotifierColor(DefaultMessages.getDefaultColorNotifier());
        entry.minItemRarityForNotification = DefaultMessages.getDefaultMinItemRarityForNotification();
        entry.maxItemRarityForNotification = DefaultMessages.getDefaultMaxItemRarityForNotification();
        // Writes threshold rules in ascending thresholdPercent order, for example 10, 50, 90, so
        // the file reads in the same order that load produces.
        entry.toolsMessages.sort(Comparator.comparingDouble(ThresholdRule::thresholdPercent));
        entry.armorsMessages.sort(Comparator.comparingDouble(ThresholdRule::thresholdPercent));

        // Pretty printing keeps the file readable for hand editing; load reads it back with a
        // plain Gson, since layout does not affect parsing.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        String json = gson.toJson(entry);

        try {
            // CREATE with TRUNCATE_EXISTING replaces the whole file; a write failure is printed
            // only, and the caller is not told.
            Files.writeString(
                    FILE,
                    json,
                    StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING,
                    StandardOpenOption.WRITE);
        } catch (IOException e) {
            System.out.println("[MOTHER] Failed to save config.json: " + e);
        }
    }

    /**
     * Writes the current configuration to FILE; every setter and toggle calls it, and load calls
     * it after filling defaults.
     */
    public static void save() {
        System.out.println("\u001b[35m[MOTHER]\u001b[0m Saving to " + FILE.toAbsolutePath());
        Entry entry = new Entry();
        entry.toolsMessages = new ArrayList<>(CACHE.toolsMessages);
        entry.armorsMessages = new ArrayList<>(CACHE.armorsMessages);

        entry.deathMessages = new ArrayList<>(CACHE.deathMessages);
        entry.damageMessages = new ArrayList<>(CACHE.damageMessages);
        entry.itemQualityDiscoveryMessages = new ArrayList<>(CACHE.itemQualityDiscoveryMessages);
        entry.timeToSleepMessages = new ArrayList<>(CACHE.timeToSleepMessages);
        entry.playerConnectedMessages = new ArrayList<>(CACHE.playerConnectedMessages);
        entry.playerDisconnectedMessages = new ArrayList<>(CACHE.playerDisconnectedMessages);
        entry.notificationActivationParameters = new ArrayList<>(CACHE.notificationActivationParameters);
        entry.notifierName = CACHE.notifierName;
        entry.colorNotifier = CACHE.colorNotifier;
        entry.minItemRarityForNotification = CACHE.minItemRarityForNotification;
        entry.maxItemRarityForNotification = CACHE.maxItemRarityForNotification;
        entry.toolsMessages.sort(Comparator.comparingDouble(ThresholdRule::thresholdPercent));
        entry.armorsMessages.sort(Comparator.comparingDouble(ThresholdRule::thresholdPercent));

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // The JSON written is the serialization of CACHE itself, so the file matches exactly what
        // the getters return.
        String json = gson.toJson(CACHE);

        try {
            Files.writeString(
                    FILE,
                    json,
                    StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE,
                    StandardOpenOption.TRUNCATE_EXISTING,
                    StandardOpenOption.WRITE);
        } catch (IOException e) {
            System.out.println("[MOTHER] Failed to save config.json: " + e);
        }
    }

    /**
     * Rebuilds CACHE from FILE: clear, read, parse, copy, then fill gaps with defaults and persist
     * them.
     */
    public static void load() {
        // Clearing comes first, so a read failure or an empty file leaves CACHE empty with rarity
        // bounds of 0 and white as the color, rather than holding stale values.
        CACHE.clear();
        String content;
        try {
            content = Files.readString(FILE, StandardCharsets.UTF_8);
        } catch (IOException e) {
            System.out.println("[MOTHER] Failed to read config: " + e);
            // Returns without defaults or a save, so an unreadable file is left as it is.
            return;
        }

        content = content.trim();
        // A blank file or a bare empty JSON array counts as no configuration; CACHE stays cleared
        // and nothing is written back.
        if (content.isEmpty() || content.equals("[]")) {
            return;
        }
        Gson gson = new Gson();
        Type entryType = new TypeToken<Entry>() {
        }.getType();
        try {
            Entry loaded;
            System.out.println("\u001b[35m[MOTHER]\u001b[0m Config file's content =>" + content);
            // Gson builds Entry through its no-argument constructor, so keys absent from the file
            // keep the constructor's empty lists and zero bounds, while explicit JSON values, null
            // included, overwrite them.
            loaded = gson.fromJson(content, entryType);

            if (loaded != null) {
                // Sorting happens before the copy into CACHE, so the cached threshold rules end up
                // in ascending thresholdPercent order.
                loaded.toolsMessages.sort(Comparator.comparingDouble(ThresholdRule::thresholdPercent));
                loaded.armorsMessages.sort(Comparator.comparingDouble(ThresholdRule::thresholdPercent));

                // addAll onto the just-cleared lists keeps CACHE's own list objects; the default
                // fills below may replace them with new ones.
                CACHE.toolsMessages.addAll(loaded.toolsMessages);
                CACHE.armorsMessages.addAll(loaded.armorsMessages);

                CACHE.deathMessages.addAll(loaded.deathMessages);
                CACHE.damageMessages.addAll(loaded.damageMessages);
                CACHE.itemQualityDiscoveryMessages.addAll(loaded.itemQualityDiscoveryMessages);
                CACHE.timeToSleepMessages.addAll(loaded.timeToSleepMessages);
                CACHE.playerConnectedMessages.addAll(loaded.playerConnectedMessages);
                CACHE.playerDisconnectedMessages.addAll(loaded.playerDisconnectedMessages);

                CACHE.notificationActivationParameters.addAll(loaded.notificationActivationParameters);
                // Scalar values are taken as parsed, nulls included; the checks below replace the
                // nulls.
                CACHE.notifierName = loaded.notifierName;
                CACHE.colorNotifier = loaded.colorNotifier;
                CACHE.minItemRarityForNotification = loaded.minItemRarityForNotification;
                CACHE.maxItemRarityForNotification = loaded.maxItemRarityForNotification;
                // Set by any default fill or correction below, so the file is rewritten only when
                // the loaded content was incomplete or out of order.
                boolean needToSave = false;

                // Both null and empty names are replaced with the default.
                if (StringExt.isNullOrEmpty(CACHE.notifierName)) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No NotifierName => getDefault");
                    CACHE.notifierName = DefaultMessages.getDefaultNotifierName();
                    needToSave = true;
                }
                // Only null triggers the default here; an explicit 0 in the file is kept.
                if (CACHE.minItemRarityForNotification == null) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No minItemRarityForNotification => getDefault");
                    CACHE.minItemRarityForNotification = DefaultMessages.getDefaultMinItemRarityForNotification();
                    needToSave = true;
                }

                if (CACHE.maxItemRarityForNotification == null) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No maxItemRarityForNotification => getDefault");
                    CACHE.maxItemRarityForNotification = DefaultMessages.getDefaultMaxItemRarityForNotification();
                    needToSave = true;
                }

                if (CACHE.colorNotifier == null) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No colorNotifier => getDefault");
                    CACHE.colorNotifier = new NotifierColor(DefaultMessages.getDefaultColorNotifier());
                    needToSave = true;
                }

                // An empty list in the file counts as missing, so a list cannot be stored as
                // deliberately empty; it will come back filled with defaults.
                if (CACHE.toolsMessages.isEmpty()) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No toolsMessages => getDefault");
                    CACHE.toolsMessages = new ArrayList<>(DefaultMessages.getDefaultToolsRules());
                    needToSave = true;
                }

                if (CACHE.armorsMessages.isEmpty()) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No armorsMessages => getDefault");
                    CACHE.armorsMessages = new ArrayList<>(DefaultMessages.getDefaultArmorsRules());
                    needToSave = true;
                }

                if (CACHE.deathMessages.isEmpty()) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No deathMessages => getDefault");
                    CACHE.deathMessages = new ArrayList<>(DefaultMessages.getDefaultDeathMessages());
                    needToSave = true;
                }

                if (CACHE.damageMessages.isEmpty()) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No damageMessages => getDefault");
                    CACHE.damageMessages = new ArrayList<>(DefaultMessages.getDefaultDamageThresholdRuleMessages());
                    needToSave = true;
                }

                if (CACHE.timeToSleepMessages.isEmpty()) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No timeToSleepMessages => getDefault");
                    CACHE.timeToSleepMessages = new ArrayList<>(DefaultMessages.getDefaultSleepTimesMessages());
                    needToSave = true;
                }

                if (CACHE.itemQualityDiscoveryMessages.isEmpty()) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No itemQualityDiscoveryMessages => getDefault");
                    CACHE.itemQualityDiscoveryMessages = new ArrayList<>(
                            DefaultMessages.getDefaultItemQualityDiscoveryMessages());
                    needToSave = true;
                }

                if (CACHE.playerConnectedMessages.isEmpty()) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No playerConnectedMessages => getDefault");
                    CACHE.playerConnectedMessages = new ArrayList<>(DefaultMessages.getDefaultPlayerConnectedMessages());
                    needToSave = true;
                }
                if (CACHE.playerDisconnectedMessages.isEmpty()) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No playerDisconnectedMessages => getDefault");
                    CACHE.playerDisconnectedMessages = new ArrayList<>(
                            DefaultMessages.getDefaultPlayerDisconnectedMessages());
                    needToSave = true;
                }
                // Keeps min at or below max by swapping: a file with min 5 and max 2 ends up as
                // min 2 and max 5 and is saved that way.
                if (CACHE.minItemRarityForNotification > CACHE.maxItemRarityForNotification) {
                    int tmp = CACHE.minItemRarityForNotification;
                    CACHE.minItemRarityForNotification = CACHE.maxItemRarityForNotification;
                    CACHE.maxItemRarityForNotification = tmp;
                    System.out.println(
                            "\u001b[35m[MOTHER]\u001b[0m No minItemRarityForNotification > maxItemRarityForNotification  => swap values");
                    needToSave = true;
                }
                // An empty list gets the full default set; otherwise only the missing names are
                // appended, each enabled, and existing entries keep their values.
                if (CACHE.notificationActivationParameters.isEmpty()) {
                    System.out.println("\u001b[35m[MOTHER]\u001b[0m No notificationActivationParameters => getDefault");
                    CACHE.notificationActivationParameters = new ArrayList<>(
                            DefaultMessages.getDefaultNotificationActivationParameters());
                    needToSave = true;
                } else {

                    // The name check ignores case, so an entry stored as "TOOLSNOTIFICATION"
                    // counts as present and nothing is added.
                    if (!parameterExists(CACHE.notificationActivationParameters, "toolsNotification")) {
                        CACHE.notificationActivationParameters
                                .add(new NotificationActivation("toolsNotification", true));
                        needToSave = true;
                        System.out.println("\u001b[35m[MOTHER]\u001b[0m No toolsNotification => getDefault");
                    }

                    if (!parameterExists(CACHE.notificationActivationParameters, "armorsNotification")) {
                        CACHE.notificationActivationParameters
                                .add(new NotificationActivation("armorsNotification", true));
                        needToSave = true;
                        System.out.println("\u001b[35m[MOTHER]\u001b[0m No armorsNotification => getDefault");
                    }

                    if (!parameterExists(CACHE.notificationActivationParameters, "deathNotification")) {
                        CACHE.notificationActivationParameters
                                .add(new NotificationActivation("deathNotification", true));
                        needToSave = true;
                        System.out.println("\u001b[35m[MOTHER]\u001b[0m No deathNotification => getDefault");
                    }

                    if (!parameterExists(CACHE.notificationActivationParameters, "damageNotification")) {
                        CACHE.notificationActivationParameters
                                .add(new NotificationActivation("damageNotification", true));
                        needToSave = true;
                        System.out.println("\u001b[35m[MOTHER]\u001b[0m No damageNotification => getDefault");
                    }

                    if (!parameterExists(CACHE.notificationActivationParameters, "timeToSleepNotification")) {
                        CACHE.notificationActivationParameters
                                .add(new NotificationActivation("timeToSleepNotification", true));
                        needToSave = true;
                        System.out.println("\u001b[35m[MOTHER]\u001b[0m No timeToSleepNotification => getDefault");
                    }

                    if (!parameterExists(CACHE.notificationActivationParameters,
                            "itemQualityDiscoveryNotification")) {
                        CACHE.notificationActivationParameters
                                .add(new NotificationActivation("itemQualityDiscoveryNotification", true));
                        needToSave = true;
                        System.out.println(
                                "\u001b[35m[MOTHER]\u001b[0m No itemQualityDiscoveryNotification => getDefault");
                    }

                    if (!parameterExists(CACHE.notificationActivationParameters, "playerConnectedNotification")) {
                        CACHE.notificationActivationParameters
                                .add(new NotificationActivation("playerConnectedNotification", true));
                        needToSave = true;
                        System.out.println("\u001b[35m[MOTHER]\u001b[0m No playerConnectedNotification => getDefault");
                    }

                    if (!parameterExists(CACHE.notificationActivationParameters,
                            "playerDisconnectedNotification")) {
                        CACHE.notificationActivationParameters
                                .add(new NotificationActivation("playerDisconnectedNotification", true));
                        needToSave = true;
                        System.out.println(
                                "\u001b[35m[MOTHER]\u001b[0m No playerDisconnectedNotification => getDefault");
                    }

                }

                // Writes the repaired configuration back, so the next load finds the defaults
                // already in the file and does not save again.
                if (needToSave) {
                    save();
                }
            }
        } catch (Exception e) {
            // Covers parse errors and anything thrown while copying; CACHE may then be partly
            // filled.
            System.out.println("[MOTHER] Failed to parse config.json: " + e);
        }
    }

    /**
     * Inclusive on both ends: with min 2 and max 4, the qualities 2, 3 and 4 pass, 5 fails, and
     * null always fails.
     */
    public static Boolean isQualityInRange(Integer quality) {
        if (quality == null) {
            return false;
        }
        return quality >= getMinItemRarityForNotification() && quality <= getMaxItemRarityForNotification();
    }

    public static Integer getMaxItemRarityForNotification() {
        return CACHE.maxItemRarityForNotification;
    }

    public static Integer getMinItemRarityForNotification() {
        return CACHE.minItemRarityForNotification;
    }

    /**
     * Returns the live cached list, so a caller that changes it changes CACHE until the next load;
     * it is not saved unless save runs.
     */
    public static List<ThresholdRule> getArmorMessages() {
        return CACHE.armorsMessages;
    }

    public static List<ThresholdRule> getToolMessages() {
        return CACHE.toolsMessages;
    }

    public static List<ThresholdRule> getDamageMessages() {
        return CACHE.damageMessages;
    }

    /**
     * Returns a shuffled copy on each call, so callers can take the first element as a random pick
     * without changing the cached order.
     */
    public static List<String> getTimeToSleepMessages() {
        List<String> messages = new ArrayList<>(CACHE.timeToSleepMessages);
        Collections.shuffle(messages);
        return messages;
    }

    /**
     * Looks up the first death category whose name matches without regard to case and returns its
     * lines, or null when none matches.
     */
    public static List<String> getDeathMessagesCategory(String category) {
        categoryMessage found = findCategory(CACHE.deathMessages, category);
        return found != null ? found.lines() : null;
    }

    /**
     * Selects the discovery messages whose qualityId equals the given id, comparing with equals on
     * boxed values, or null when none matches.
     */
    public static List<String> getItemQualityDiscoveryMessages(Integer qualityId) {
        itemDiscoveryMessage found = findCategory(CACHE.itemQualityDiscoveryMessages, qualityId);
        return found != null ? found.lines() : null;
    }

    public static List<String> getPlayerConnectedMessages() {
        List<String> messages = new ArrayList<>(CACHE.playerConnectedMessages);
        Collections.shuffle(messages);
        return messages;
    }

    public static List<String> getPlayerDisconnectedMessages() {
        List<String> messages = new ArrayList<>(CACHE.playerDisconnectedMessages);
        Collections.shuffle(messages);
        return messages;
    }

    /**
     * Delegates to isActivated on the cached switches, so names that are not listed count as
     * enabled.
     */
    public static Boolean notificationIsActived(String notificationName) {
        return isActivated(CACHE.notificationActivationParameters, notificationName);
    }

    /**
     * A color stored with a known name returns that named constant rather than its RGB values.
     */
    public static Color getColorNotifier() {
        return CACHE.colorNotifier.getColor();
    }

    public static String getNotifierName() {
        return CACHE.notifierName;
    }

    /**
     * Returns the first category equal to the argument without regard to case, or null when the
     * argument is null or nothing matches.
     */
    public static categoryMessage findCategory(List<categoryMessage> categories, String category) {
        if (category == null) {
            return null;
        }
        return categories.stream()
                .filter(c -> c.category().equalsIgnoreCase(category))
                .findFirst()
                .orElse(null);
    }

    /**
     * Same lookup keyed by qualityId instead of a name; duplicates resolve to the first entry in
     * list order.
     */
    public static itemDiscoveryMessage findCategory(List<itemDiscoveryMessage> categories, Integer qualityId) {
        if (qualityId == null) {
            return null;
        }
        return categories.stream()
                .filter(c -> c.qualityId().equals(qualityId))
                .findFirst()
                .orElse(null);
    }

    /**
     * Three outcomes: null for a null name, true when no entry matches, otherwise the first
     * matching entry's flag.
     */
    public static Boolean isActivated(List<NotificationActivation> notifications, String notifName) {
        if (notifName == null) {
            return null;
        }
        NotificationActivation notifParam = notifications.stream()
                .filter(c -> c.NotificationName().equalsIgnoreCase(notifName))
                .findFirst()
                .orElse(null);
        // if you can't find the notification assume it is activated :)
        if (notifParam == null) {
            return true;
        }
        return notifParam.activated();
    }

    /**
     * Flips every entry whose name matches without regard to case, not only the first, then
     * persists the result.
     */
    public static void toggleParameter(String notifName) {

        // Works on a copy and then assigns a new list, so the cached list object is replaced
        // rather than changed in place.
        List<NotificationActivation> notificationParameterList = new ArrayList<>(
                CACHE.notificationActivationParameters);
        if (notifName == null) {
            return;
        }

        // The entries are immutable values, so each flip is made by building a replacement with
        // the same name and the inverted flag.
        for (int i = 0; i < notificationParameterList.size(); i++) {
            NotificationActivation n = notificationParameterList.get(i);
            if (notifName.equalsIgnoreCase(n.NotificationName())) {
                notificationParameterList.set(i, new NotificationActivation(n.NotificationName(), !n.activated()));
            }
        }
        // An unknown name leaves the list unchanged, but save still runs and rewrites the file.
        CACHE.notificationActivationParameters = new ArrayList<>(notificationParameterList);
        save();
    }

    /**
     * Like toggleParameter, but every matching entry gets the given value, so calling it twice
     * gives the same result.
     */
    public static void setParameter(String notifName, boolean value) {

        List<NotificationActivation> notificationParameterList = new ArrayList<>(
                CACHE.notificationActivationParameters);
        if (notifName == null) {
            return;
        }

        for (int i = 0; i < notificationParameterList.size(); i++) {
            NotificationActivation n = notificationParameterList.get(i);
            if (notifName.equalsIgnoreCase(n.NotificationName())) {
                notificationParameterList.set(i, new NotificationActivation(n.NotificationName(), value));
            }
        }
        CACHE.notificationActivationParameters = new ArrayList<>(notificationParameterList);
        save();
    }

    /**
     * The name is stored as given, null and empty included; load replaces such a value with the
     * default the next time it reads the file.
     */
    public static void setNotifierName(String notifierName) {
        CACHE.notifierName = notifierName;
        save();
    }

    /**
     * Builds the stored color from the channels with colorName left empty, so getColor returns
     * these RGB values.
     */
    public static void setNotifierColor(Color color) {
        CACHE.colorNotifier = new NotifierColor(color);
        save();
    }

    public static void setNotifierColor(int r, int g, int b) {
        CACHE.colorNotifier = new NotifierColor(r, g, b);
        save();
    }

    /**
     * Lists the names in stored order; names that appear more than once are listed more than once.
     */
    public static @Nonnull List<String> getParametersKeys() {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < CACHE.notificationActivationParameters.size(); i++) {
            NotificationActivation n = CACHE.notificationActivationParameters.get(i);
            result.add(n.NotificationName());
        }
        return result;
    }

    /**
     * Builds a chat message with one line per switch, coloring true green and false red.
     */
    public static @Nonnull Message getParameters() {
        Message result = Message.raw("This is current notification parameters : \n");
        for (int i = 0; i < CACHE.notificationActivationParameters.size(); i++) {
            NotificationActivation n = CACHE.notificationActivationParameters.get(i);

            // Each pass wraps the message built so far inside a new join, so later lines follow
            // the earlier ones in list order.
            result = Message.join(
                    result,
                    Message.raw("- " + n.NotificationName()),
                    Message.raw(" : "),
                    Message.raw("\t" + n.activated())
                            .color(n.activated() ? Color.GREEN : Color.RED),
                    Message.raw("\n"));
        }
        return result;
    }

    /**
     * Reports the first switch whose name matches without regard to case, using the same green and
     * red coloring.
     */
    public static @Nonnull Message getParameters(String key) {
        for (NotificationActivation n : CACHE.notificationActivationParameters) {
            if (n.NotificationName().equalsIgnoreCase(key)) {
                return Message.join(
                        Message.raw("- " + n.NotificationName()),
                        Message.raw("\t" + n.activated())
                                .color(n.activated() ? Color.GREEN : Color.RED));
            }
        }
        // When nothing matches, the reply shows the key as typed, in red, followed by " was not
        // found".
        return Message.join(
                Message.raw(key).color(Color.red),
                Message.raw(" was not found"));
    }

    /**
     * A presence test that ignores case; load uses it to decide which default switches to append.
     */
    public static Boolean parameterExists(List<NotificationActivation> notifications, String notifName) {
        if (notifName == null) {
            return false;
        }
        NotificationActivation notifParam = notifications.stream()
                .filter(c -> c.NotificationName().equalsIgnoreCase(notifName))
                .findFirst()
                .orElse(null);
        return notifParam != null;
    }

    /**
     * Inverts every switch at once rather than setting them all to one value, so a list of a:true
     * and b:false becomes a:false and b:true.
     */
    public static void toggleParameters() {

        List<NotificationActivation> notificationParameterList = new ArrayList<>(
                CACHE.notificationActivationParameters);

        for (int i = 0; i < notificationParameterList.size(); i++) {
            NotificationActivation n = notificationParameterList.get(i);
            // Each entry is rebuilt with its own name and the inverted flag, since the entries are
            // replaced instead of changed.
            notificationParameterList.set(i, new NotificationActivation(n.NotificationName(), !n.activated()));
        }
        CACHE.notificationActivationParameters = new ArrayList<>(notificationParameterList);
        save();
    }
}
