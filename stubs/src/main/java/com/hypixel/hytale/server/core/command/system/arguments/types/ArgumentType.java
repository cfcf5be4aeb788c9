/*
 * Stand-in for the Hytale server: turns the typed text of an argument into a value, or throws.
 */
package com.hypixel.hytale.server.core.command.system.arguments.types;

public interface ArgumentType<T> {
    T parse(String text);
}
