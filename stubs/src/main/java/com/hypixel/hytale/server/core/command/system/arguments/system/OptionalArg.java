/*
 * Stand-in for the Hytale server: a named argument, typed as --name value, that may be left out.
 */
package com.hypixel.hytale.server.core.command.system.arguments.system;

import com.hypixel.hytale.codec.validation.Validator;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.arguments.types.ArgumentType;

public class OptionalArg<T> extends Argument<T> {
    public OptionalArg(String name, ArgumentType<T> type) {
        super(name, type);
    }

    @Override
    public boolean isRequired() {
        return false;
    }

    public OptionalArg<T> addValidator(Validator<T> validator) {
        validators.add(validator);
        return this;
    }

    public T get(CommandContext context) {
        return context.get(this);
    }
}
