/*
 * Builds chat messages in the notifier's voice. renderDurabilityMessage cuts a template into raw
 * text pieces, putting the item text and a formatted percentage in place of the {item} and
 * {percent} tokens, then joins the pieces and passes them to say. Both say overloads end in
 * say(Message), so every result starts with the bracketed notifier tag.
 */
package com.solvaza.plugin.mother;

import com.solvaza.plugin.storage.VariousNotificationStorage;
import com.hypixel.hytale.server.core.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MotherMessage {

    /**
     * Scans left to right and takes whichever token comes first from index, keeping the text
     * between tokens as it is. Other braces such as {player} are left as literal text. Example:
     * template "{percent} on {item}", item "Pickaxe" and 4.5 give "4.50% on Pickaxe".
     */
    public static Message renderDurabilityMessage(
            String template,
            String itemMessage,
            double percentDisplay
    ) {
        // Locale.US fixes the decimal point, so 4.5 always becomes "4.50%" whatever the server
        // locale; the percent sign is part of this text.
        String percentText = String.format(Locale.US, "%.2f%%", percentDisplay);
        String itemToken = "{item}";
        String percentToken = "{percent}";
        List<Message> parts = new ArrayList<>();
        int index = 0;
        while (index < template.length()) {
            int itemPosition = template.indexOf(itemToken, index);
            int percentPosition = template.indexOf(percentToken, index);
            if (itemPosition == -1 && percentPosition == -1) {
                String remaining = template.substring(index);
                if (!remaining.isEmpty()) {
                    parts.add(Message.raw(remaining));
                }
                break;
            }
            int nextPosition;
            boolean isItemToken;
            // The two tokens differ in their second character, so they never start at the same
            // position; this picks the earlier match, or the only one found.
            if (itemPosition == -1 || (percentPosition != -1 && percentPosition < itemPosition)) {
                nextPosition = percentPosition;
                isItemToken = false;
            } else {
                nextPosition = itemPosition;
                isItemToken = true;
            }

            if (nextPosition > index) {
                String prefix = template.substring(index, nextPosition);
                if (!prefix.isEmpty()) {
                    parts.add(Message.raw(prefix));
                }
            }
            if (isItemToken) {
                parts.add(Message.raw(itemMessage));
                index = nextPosition + itemToken.length();
            } else {
                parts.add(Message.raw(percentText));
                index = nextPosition + percentToken.length();
            }
        }
        // Folds the pieces left to right with Message.join; the empty fallback covers an empty
        // template, which yields just the tag.
        Message merged = parts.isEmpty() ? Message.raw("") : parts.getFirst();
        for (int position = 1; position < parts.size(); position++) {
            merged = Message.join(merged, parts.get(position));
        }

        return say(merged);
    }

    public static Message say(String message) {
        return say(
                Message.raw(message)
        );
    }


    public static Message say(Message message) {
        return Message.join(
                        Message.raw("[")
                                .color(VariousNotificationStorage.getColorNotifier()),
                        Message.raw(
                                        VariousNotificationStorage.getNotifierName()
                                )
                                .color(
                                        VariousNotificationStorage.getColorNotifier()
                                ),

                        Message.raw("]")
                                .color(VariousNotificationStorage.getColorNotifier()),
                        Message.raw(" : "),
                        message
                );
    }
}
