/*
 * Stand-in for the Hytale server: sent to an entity that uses a block; Pre comes before the use
 * takes effect.
 */
package com.hypixel.hytale.server.core.event.events.ecs;

import com.hypixel.hytale.protocol.InteractionType;

import org.joml.Vector3i;

public class UseBlockEvent {
    private final InteractionType interactionType;
    private final Vector3i targetBlock;
    private boolean cancelled;

    protected UseBlockEvent(InteractionType interactionType, Vector3i targetBlock) {
        this.interactionType = interactionType;
        this.targetBlock = targetBlock;
    }

    public InteractionType getInteractionType() {
        return interactionType;
    }

    public Vector3i getTargetBlock() {
        return targetBlock;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public static class Pre extends UseBlockEvent {
        public Pre(InteractionType interactionType, Vector3i targetBlock) {
            super(interactionType, targetBlock);
        }
    }
}
