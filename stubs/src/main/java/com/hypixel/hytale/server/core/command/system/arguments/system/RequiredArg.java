/*
 * Stand-in for the Hytale server: a positional argument that must be typed.
 */
package com.hypixel.hytale.server.core.command.system.arguments.system;

import com.hypixel.hytale.codec.validation.Validator;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgumentType;

public class RequiredArg<T> extends Argument<T> {
    public RequiredArg(String name, ArgumentType<T> type) {
        super(name, type);
    }

    @Override
    public boolean isRequired() {
        return true;
    }

    public RequiredArg<T> addValidator(Validator<T> validator) {
        validators.add(validator);
        return this;
    }

    public T get(CommandContext context) {
        return context.get(this);
    }
}
