/*
 * Detects when a player uses a block whose processing bench id is "Salvagebench" and hands that
 * player's UUID and the bench to the shared DurabilitySalvageSystem, which owns the session. It
 * handles the pre-use block event and checks several things in turn: that the event is not
 * cancelled, that the entity is a player with a UUID, and that the target block carries a
 * processing bench. It does no session work of its own.
 */
package com.solvaza.plugin.ecs;

import com.solvaza.plugin.sytems.DurabilitySalvageSystem;
import com.hypixel.hytale.builtin.crafting.component.ProcessingBenchBlock;
import com.hypixel.hytale.component.Archetype;
import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.component.system.EntityEventSystem;
import com.hypixel.hytale.logger.HytaleLogger;
import com.hypixel.hytale.server.core.entity.UUIDComponent;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.event.events.ecs.UseBlockEvent;
import com.hypixel.hytale.server.core.modules.block.BlockModule;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import javax.annotation.Nonnull;

import org.joml.Vector3i;

/**
 * ECS system that intercepts {@code UseBlockEvent.Pre} and detects when a
 * player interacts with the Salvager bench.
 * <p>
 * Session handling is delegated to {@link DurabilitySalvageSystem}.
 */
public class SalvagerInteractionSystem extends EntityEventSystem<EntityStore, UseBlockEvent.Pre> {

    private static final HytaleLogger LOGGER = HytaleLogger.forEnclosingClass();

    /**
     * Injected at construction and shared with the rest of the plugin, so sessions started here
     * are the ones that system tracks.
     */
    private final DurabilitySalvageSystem salvageSystem;

    /**
     * Compared exactly and case-sensitively with the bench id; any other bench is ignored.
     */
    private static final String BENCH_ID = "Salvagebench";

    public SalvagerInteractionSystem(DurabilitySalvageSystem salvageSystem) {
        super(UseBlockEvent.Pre.class);
        this.salvageSystem = salvageSystem;
        LOGGER.atInfo().log("SalvagerInteractionSystem initialized");
    }

    @Nonnull
    @Override
    public Query<EntityStore> getQuery() {
        // The empty archetype requires no components, so handle() does its own filtering for
        // Player and UUIDComponent.
        return (Query) Archetype.empty();
    }

    @Override
    public void handle(
            int index,
            @Nonnull ArchetypeChunk<EntityStore> archetypeChunk,
            @Nonnull Store<EntityStore> store,
            @Nonnull CommandBuffer<EntityStore> commandBuffer,
            @Nonnull UseBlockEvent.Pre event
    ) {
        // Another handler has already cancelled the use, so no session is started.
        if (event.isCancelled()) {
            return;
        }

        Ref<EntityStore> ref = archetypeChunk.getReferenceTo(index);

        // Only players can open a salvage session; non-player entities that use blocks stop here.
        if (commandBuffer.getComponent(ref, Player.getComponentType()) == null) {
            return;
        }

        // The UUID is the key passed to startSession, so an entity without one cannot be tracked.
        UUIDComponent uuidComponent = commandBuffer.getComponent(ref, UUIDComponent.getComponentType());
        if (uuidComponent == null) {
            return;
        }

        World world = store.getExternalData().getWorld();

        Vector3i pos = event.getTargetBlock();

        // The bench component is looked up on the block at the clicked coordinates; blocks that
        // are not benches return null and end the handler.
        ProcessingBenchBlock bench = BlockModule.getComponent(
                ProcessingBenchBlock.getComponentType(), world, pos.x, pos.y, pos.z);
        if (bench == null || bench.getBench() == null) {
            return;
        }

        // Constant-first equals also covers a null id without throwing.
        if (BENCH_ID.equals(bench.getBench().getId())) {
            // Delegate to the salvage system.
            salvageSystem.startSession(uuidComponent.getUuid(), bench);
        }
    }
}
