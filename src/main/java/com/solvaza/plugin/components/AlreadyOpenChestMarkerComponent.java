/*
 * Stateless marker component for chunk-store entries. Every decoded copy comes from one shared
 * INSTANCE through CODEC, while clone makes a fresh instance. Its ComponentType is kept in a
 * static field that stays null until setComponentType stores it, so getAlreadyOpenChestMarkerType
 * returns null before that call.
 */
package com.solvaza.plugin.components;

import com.hypixel.hytale.codec.builder.BuilderCodec;
import com.hypixel.hytale.component.Component;
import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;

public class AlreadyOpenChestMarkerComponent implements Component<ChunkStore> {

    public static final BuilderCodec<AlreadyOpenChestMarkerComponent> CODEC;

    private static ComponentType<ChunkStore, AlreadyOpenChestMarkerComponent> AlreadyOpenChestMarkerType;

    public static final AlreadyOpenChestMarkerComponent INSTANCE;

    @Override
    public Component<ChunkStore> clone() {
        return new AlreadyOpenChestMarkerComponent();
    }

    static {
        INSTANCE = new AlreadyOpenChestMarkerComponent();
        // The codec's supplier hands back INSTANCE instead of a new object; the class has no
        // fields to decode.
        CODEC = BuilderCodec.builder(AlreadyOpenChestMarkerComponent.class, () -> AlreadyOpenChestMarkerComponent.INSTANCE).build();
    }

    public static ComponentType<ChunkStore, AlreadyOpenChestMarkerComponent> getAlreadyOpenChestMarkerType() {
        return AlreadyOpenChestMarkerType;
    }

    public static void setComponentType(ComponentType<ChunkStore, AlreadyOpenChestMarkerComponent> type) {
        AlreadyOpenChestMarkerType = type;
    }
}
