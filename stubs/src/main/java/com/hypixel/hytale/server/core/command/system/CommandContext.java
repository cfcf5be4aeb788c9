/*
 * Stand-in for the Hytale server: one run of a command, with its sender and the parsed values of
 * its arguments.
 */
package com.hypixel.hytale.server.core.command.system;

import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.arguments.system.Argument;
import com.hypixel.hytale.server.core.universe.PlayerRef;

import java.util.HashMap;
import java.util.Map;

public class CommandContext {
    private final PlayerRef sender;
    private final Map<Argument<?>, Object> values = new HashMap<>();

    CommandContext(PlayerRef sender) {
        this.sender = sender;
    }

    public PlayerRef getSender() {
        return sender;
    }

    public void sendMessage(Message message) {
        sender.sendMessage(message);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(Argument<T> argument) {
        return (T) values.get(argument);
    }

    void put(Argument<?> argument, Object value) {
        values.put(argument, value);
    }
}
