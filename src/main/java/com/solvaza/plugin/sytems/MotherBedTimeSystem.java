/*
 * Each tick, while the "timeToSleepNotification" toggle is active, compares the world's day
 * progress with the configured sleep start expressed as a fraction of a day. It broadcasts one
 * random sleep message per store when progress reaches that fraction, then re-arms once progress
 * falls back below it.
 */
package com.solvaza.plugin.sytems;

import com.solvaza.plugin.core.VariousNotification;
import com.solvaza.plugin.mother.MotherMessage;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.system.tick.TickingSystem;
import com.hypixel.hytale.server.core.modules.time.WorldTimeResource;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import java.time.LocalTime;
import java.util.HashMap;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;

public class MotherBedTimeSystem extends TickingSystem<EntityStore> {

    private final Map<Object, Boolean> messageSentByStore = new HashMap<>();

    @Override
    public void tick(float dt, int systemIndex, @NonNullDecl Store<EntityStore> store) {
        if (VariousNotification.IsActived("timeToSleepNotification")) {
            WorldTimeResource timeResource =
                    store.getResource(WorldTimeResource.getResourceType());

            float dayProgress = timeResource.getDayProgress();
            World world = store.getExternalData().getWorld();

            LocalTime sleepStartTime = world.getGameplayConfig().getWorldConfig().getSleepConfig().getSleepStartTime();
            // With no sleep start configured, nothing is sent and the store's flag is left as it
            // was.
            if (sleepStartTime != null) {
                // Seconds since midnight. For example, 21:00 gives 75600, and 75600 / 86400 = 0.875.
                int timeToSleepSeconds = sleepStartTime.toSecondOfDay();
                float percentageDay = timeToSleepSeconds / 86400.0F;

                // The store instance itself is the key, so each store keeps its own sent flag.
                boolean sent = messageSentByStore.getOrDefault(store, false);

                // Progress 0.9 with the flag false sends once and sets it. Later ticks at 0.9 do
                // nothing. When progress wraps back to 0.1, the flag clears for the next day.
                if (dayProgress < percentageDay && sent) {
                    messageSentByStore.put(store, false);
                } else if (dayProgress >= percentageDay && !sent) {
                    messageSentByStore.put(store,true);
                    world.sendMessage(MotherMessage.say(VariousNotification.getRandomSleepMessage()));
                }
            }
        }
    }
}
