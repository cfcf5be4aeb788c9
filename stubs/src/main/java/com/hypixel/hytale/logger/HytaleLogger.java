/*
 * Stand-in for the Hytale server: a logger named after the class that creates it, printing to the
 * console.
 */
package com.hypixel.hytale.logger;

public class HytaleLogger {
    private final String name;

    private HytaleLogger(String name) {
        this.name = name;
    }

    public static HytaleLogger forEnclosingClass() {
        return new HytaleLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass().getSimpleName());
    }

    public Api atInfo() {
        return new Api("INFO");
    }

    public class Api {
        private final String level;

        private Api(String level) {
            this.level = level;
        }

        public void log(String message) {
            System.out.println("[" + level + "] [" + name + "] " + message);
        }
    }
}
