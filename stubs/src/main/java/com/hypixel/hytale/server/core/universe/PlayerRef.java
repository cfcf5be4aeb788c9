/*
 * Stand-in for the Hytale server: a connected player, and the component that ties an entity to
 * that player. A message sent to the player is printed with the player's name.
 */
package com.hypixel.hytale.server.core.universe;

import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

public class PlayerRef {
    private static final ComponentType<EntityStore, PlayerRef> TYPE = new ComponentType<>("PlayerRef");

    private final String username;
    private Ref<EntityStore> reference;

    public PlayerRef(String username) {
        this.username = username;
    }

    public static ComponentType<EntityStore, PlayerRef> getComponentType() {
        return TYPE;
    }

    public String getUsername() {
        return username;
    }

    public Ref<EntityStore> getReference() {
        return reference;
    }

    public void setReference(Ref<EntityStore> reference) {
        this.reference = reference;
    }

    public void sendMessage(Message message) {
        System.out.println("-> " + username + ": " + message.getAnsiMessage());
    }
}
