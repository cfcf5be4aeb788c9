/*
 * Stand-in for the Hytale server: a chat message, a tree of raw text or translation keys, each
 * part with an optional colour that its children inherit. getAnsiMessage renders it for a
 * terminal, each coloured part in 24-bit ANSI colour; with no language files here, a translation
 * renders as its key.
 */
package com.hypixel.hytale.server.core;

import java.awt.Color;
import java.util.List;

public class Message {
    private final String text;
    private final List<Message> children;
    private Color color;

    private Message(String text, List<Message> children) {
        this.text = text;
        this.children = children;
    }

    public static Message raw(String text) {
        return new Message(text, List.of());
    }

    public static Message translation(String key) {
        return new Message(key, List.of());
    }

    public static Message join(Message... messages) {
        return new Message("", List.of(messages));
    }

    public Message color(Color color) {
        this.color = color;
        return this;
    }

    public String getAnsiMessage() {
        StringBuilder sb = new StringBuilder();
        render(sb, null);
        return sb.toString();
    }

    private void render(StringBuilder sb, Color inherited) {
        Color effective = color != null ? color : inherited;
        if (!text.isEmpty()) {
            if (effective == null) {
                sb.append(text);
            } else {
                sb.append("\u001b[38;2;").append(effective.getRed()).append(';').append(effective.getGreen()).append(';')
                        .append(effective.getBlue()).append('m').append(text).append("\u001b[0m");
            }
        }
        for (Message child : children) {
            child.render(sb, effective);
        }
    }
}
