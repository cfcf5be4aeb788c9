/*
 * Stand-in for the Hytale server: a world's clock. Game time is an instant read in UTC, whatever
 * the server's time zone, and day progress is the part of the day gone, 0.5 at noon; setting an
 * earlier hour moves to the next day.
 */
package com.hypixel.hytale.server.core.modules.time;

import com.hypixel.hytale.component.ResourceType;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;

public class WorldTimeResource {
    private static final ResourceType<EntityStore, WorldTimeResource> TYPE = new ResourceType<>();

    private LocalDateTime time = LocalDate.EPOCH.atTime(LocalTime.of(6, 0));

    public static ResourceType<EntityStore, WorldTimeResource> getResourceType() {
        return TYPE;
    }

    public Instant getGameTime() {
        return time.toInstant(ZoneOffset.UTC);
    }

    public float getDayProgress() {
        return time.toLocalTime().toSecondOfDay() / 86400f;
    }

    public void setTimeOfDay(LocalTime timeOfDay) {
        LocalDate day = timeOfDay.isBefore(time.toLocalTime()) ? time.toLocalDate().plusDays(1) : time.toLocalDate();
        time = day.atTime(timeOfDay);
    }
}
