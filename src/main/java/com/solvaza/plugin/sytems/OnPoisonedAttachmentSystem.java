/*
 * Reacts to PoisonComponent being added, replaced or removed on entities. Both the query and the
 * component type name PoisonComponent, so callbacks concern only entities holding it. The engine
 * passes each callback the entity ref, the store and a command buffer.
 */
package com.solvaza.plugin.sytems;

import com.solvaza.plugin.components.PoisonComponent;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.component.system.RefChangeSystem;
import com.hypixel.hytale.logger.HytaleLogger;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import javax.annotation.Nullable;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class OnPoisonedAttachmentSystem
        extends RefChangeSystem<EntityStore, PoisonComponent>{

    private static final HytaleLogger LOGGER = HytaleLogger.forEnclosingClass();

    @Nullable
    @Override
    public Query<EntityStore> getQuery() {
        // Restricts matching to entities that currently hold a PoisonComponent.
        return Query.and(PoisonComponent.getComponentType());
    }

    @NonNullDecl
    @Override
    public ComponentType<EntityStore, PoisonComponent> componentType() {
        // Names the component whose add, set and remove changes drive the three callbacks below.
        return PoisonComponent.getComponentType();
    }

    @Override
    public void onComponentAdded(@NonNullDecl Ref<EntityStore> ref, @NonNullDecl PoisonComponent component, @NonNullDecl Store<EntityStore> store, @NonNullDecl CommandBuffer<EntityStore> commandBuffer) {

    }

    /**
     * The previous component is annotated nullable, so any logic placed here has to handle a
     * missing old value. The new component is always non-null.
     */
    @Override
    public void onComponentSet(@NonNullDecl Ref<EntityStore> ref, @NullableDecl PoisonComponent oldComponent, @NonNullDecl PoisonComponent newComponent, @NonNullDecl Store<EntityStore> store, @NonNullDecl CommandBuffer<EntityStore> commandBuffer) {

    }

    /**
     * Receives the component instance being removed along with the entity ref it belonged to.
     */
    @Override
    public void onComponentRemoved(@NonNullDecl Ref<EntityStore> ref, @NonNullDecl PoisonComponent component, @NonNullDecl Store<EntityStore> store, @NonNullDecl CommandBuffer<EntityStore> commandBuffer) {

    }
}
