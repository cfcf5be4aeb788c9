/*
 * Stand-in for the Hytale server: the argument types the plugin's commands use.
 */
package com.hypixel.hytale.server.core.command.system.arguments.types;

public final class ArgTypes {
    public static final ArgumentType<String> STRING = text -> text;
    public static final ArgumentType<Boolean> BOOLEAN = text -> {
        if (!text.equalsIgnoreCase("true") && !text.equalsIgnoreCase("false")) {
            throw new IllegalArgumentException("'" + text + "' is not true or false");
        }
        return Boolean.parseBoolean(text);
    };
    public static final ArgumentType<Integer> INTEGER = Integer::parseInt;
    public static final ArgumentType<Double> DOUBLE = Double::parseDouble;
}
