/*
 * Stand-in for the Hytale server: a named argument, typed as --name value, that gives its default
 * when left out.
 */
package com.hypixel.hytale.server.core.command.system.arguments.system;

import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgumentType;

public class DefaultArg<T> extends Argument<T> {
    private final T defaultValue;

    public DefaultArg(String name, ArgumentType<T> type, T defaultValue) {
        super(name, type);
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    public T get(CommandContext context) {
        T value = context.get(this);
        return value != null ? value : defaultValue;
    }
}
