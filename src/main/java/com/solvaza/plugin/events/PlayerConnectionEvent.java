/*
 * Static listeners that broadcast a random join or leave message to the player's world, each gated
 * by its own feature flag. On connect, the username comes from the PlayerRef component on the
 * ready entity. On disconnect, it is read from the event's PlayerRef, and the entity ref is used
 * only to find the world.
 */
package com.solvaza.plugin.events;

import com.solvaza.plugin.core.VariousNotification;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.server.core.event.events.player.PlayerDisconnectEvent;
import com.hypixel.hytale.server.core.event.events.player.PlayerReadyEvent;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class PlayerConnectionEvent {

    /**
     * Skipped when the ref is invalid or has no PlayerRef component, since there is then no
     * username or world to use.
     */
    public static void onPlayerConnect(PlayerReadyEvent event) {
        if(!VariousNotification.IsActived("playerConnectedNotification")) return;
        Ref<EntityStore> ref = event.getPlayerRef();

        if (!ref.isValid()) return;

        Store<EntityStore> store = ref.getStore();

        PlayerRef playerRef = store.getComponent(ref, PlayerRef.getComponentType());

        if (playerRef == null) return;

        World world = store.getExternalData().getWorld();
        world.sendMessage(VariousNotification.getRandomConnectMessage(playerRef.getUsername()));
    }

    /**
     * The username is read before the ref check, so it is available even while the entity is being
     * removed.
     */
    public static void onPlayerDisConnect(PlayerDisconnectEvent event) {
        if (!VariousNotification.IsActived("playerDisconnectedNotification")) return;
        String playerUserName = event.getPlayerRef().getUsername();
        Ref<EntityStore> ref = event.getPlayerRef().getReference();
        // A player with no entity reference has no world to broadcast to, so no message is sent.
        if(ref == null) return;
        World world = ref.getStore().getExternalData().getWorld();

        world.sendMessage(VariousNotification.getRandomDisConnectMessage(playerUserName));
    }
}
