/*
 * Stand-in for the Hytale server: one declared argument of a command, with its type and
 * validators; the command system parses and checks the typed text before the command runs.
 */
package com.hypixel.hytale.server.core.command.system.arguments.system;

import com.hypixel.hytale.codec.validation.Validator;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgumentType;

import java.util.ArrayList;
import java.util.List;

public abstract class Argument<T> {
    private final String name;
    private final ArgumentType<T> type;
    protected final List<Validator<T>> validators = new ArrayList<>();

    protected Argument(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public abstract boolean isRequired();

    /** Parses and validates the text: the value, or an IllegalArgumentException saying why not. */
    public T parse(String text) {
        T value;
        try {
            value = type.parse(text);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("'" + text + "' is not a valid " + name);
        }
        for (Validator<T> validator : validators) {
            String error = validator.check(value);
            if (error != null) throw new IllegalArgumentException(name + " " + error);
        }
        return value;
    }
}
