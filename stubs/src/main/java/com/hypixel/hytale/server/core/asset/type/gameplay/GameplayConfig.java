/*
 * Stand-in for the Hytale server: a world's gameplay settings, of which only the time that beds
 * become usable: 19:30.
 */
package com.hypixel.hytale.server.core.asset.type.gameplay;

import java.time.LocalTime;

public class GameplayConfig {
    private final WorldConfig worldConfig = new WorldConfig();

    public WorldConfig getWorldConfig() {
        return worldConfig;
    }

    public static class WorldConfig {
        private final SleepConfig sleepConfig = new SleepConfig();

        public SleepConfig getSleepConfig() {
            return sleepConfig;
        }
    }

    public static class SleepConfig {
        private final LocalTime sleepStartTime = LocalTime.of(19, 30);

        public LocalTime getSleepStartTime() {
            return sleepStartTime;
        }
    }
}
