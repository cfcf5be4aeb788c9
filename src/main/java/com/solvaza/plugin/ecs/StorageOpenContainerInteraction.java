/*
 * Sends the player a chat notice about the best item quality inside a container the first time it
 * is opened, when the "itemQualityDiscoveryNotification" feature is on. On a Use interaction, the
 * clicked position is first resolved from a filler cell to the origin block of a multi-block
 * structure. The block entity and its ItemContainerBlock are then looked up. An
 * AlreadyOpenChestMarkerComponent added to the block entity makes the scan run only once per
 * container. In debug mode every open is rescanned. The maximum quality value found goes through
 * VariousNotificationStorage.isQualityInRange before any message is built.
 */
package com.solvaza.plugin.ecs;

import com.solvaza.plugin.VariousNotificationPlugin;
import com.solvaza.plugin.components.AlreadyOpenChestMarkerComponent;
import com.solvaza.plugin.core.VariousNotification;
import com.solvaza.plugin.storage.VariousNotificationStorage;
import com.hypixel.hytale.component.Archetype;
import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.component.system.EntityEventSystem;
import com.hypixel.hytale.protocol.InteractionType;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.asset.type.item.config.Item;
import com.hypixel.hytale.server.core.asset.type.item.config.ItemQuality;
import com.hypixel.hytale.server.core.event.events.ecs.UseBlockEvent;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.modules.block.BlockModule;
import com.hypixel.hytale.server.core.modules.block.components.ItemContainerBlock;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.chunk.section.BlockSection;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.core.util.FillerBlockUtil;

import java.awt.Color;

import javax.annotation.Nonnull;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;
import org.joml.Vector3i;

public class StorageOpenContainerInteraction extends EntityEventSystem<EntityStore, UseBlockEvent.Pre> {

    public StorageOpenContainerInteraction() {
        super(UseBlockEvent.Pre.class);
    }

    @Override
    public void handle(
            int index,
            @NonNullDecl ArchetypeChunk<EntityStore> archetypeChunk,
            @NonNullDecl Store<EntityStore> store,
            @NonNullDecl CommandBuffer<EntityStore> commandBuffer,
            @NonNullDecl UseBlockEvent.Pre event
    ) {
        // This feature flag is checked first, so when it is off no chunk lookups happen.
        if (!VariousNotification.IsActived("itemQualityDiscoveryNotification")) return;


        // Only the Use interaction counts; other interaction types on the container are ignored.
        if (event.getInteractionType() != InteractionType.Use) return;
        if (event.isCancelled()) return;

        Ref<EntityStore> ref = archetypeChunk.getReferenceTo(index);
        PlayerRef playerRef = commandBuffer.getComponent(ref, PlayerRef.getComponentType());
        if (playerRef == null) return;

        World world = store.getExternalData().getWorld();
        Store<ChunkStore> chunkEcs = world.getChunkStore().getStore();

        Vector3i pos = event.getTargetBlock();

        // Large containers cover several cells; clicking any of them must reach the one origin
        // cell that owns the block entity.
        int[] main = resolveFiller(world,  pos.x, pos.y, pos.z );

        // Null when the chunk section is not loaded or no valid block entity sits at the origin.
        Ref<ChunkStore> blockRef = getBlockEntity(world, main[0], main[1], main[2] );
        if (blockRef == null) return;

        ItemContainerBlock itemContainerBlock = chunkEcs.getComponent(blockRef, ItemContainerBlock.getComponentType());
        if (itemContainerBlock == null) return;

        ComponentType<ChunkStore, AlreadyOpenChestMarkerComponent> markerType =
                AlreadyOpenChestMarkerComponent.getAlreadyOpenChestMarkerType();

        // -1 stands for "nothing found"; it is kept when the chest was already marked and debug
        // mode is off.
        int qualityMax = -1;
        // The marker is added before the scan, so from then on the container is treated as
        // discovered even if it holds nothing of note.
        if (chunkEcs.getComponent(blockRef, markerType) == null) {
            chunkEcs.addComponent(blockRef, markerType, new AlreadyOpenChestMarkerComponent());
            qualityMax = searchMaxItemQualityItemContainer(itemContainerBlock);
        } else if (VariousNotificationPlugin.getDebugMod()) {
            qualityMax = searchMaxItemQualityItemContainer(itemContainerBlock);
        }

        // The range check decides whether a message is sent; -1 and out-of-range values go through
        // the same test.
        if (VariousNotificationStorage.isQualityInRange(qualityMax)) {
            playerRef.sendMessage(VariousNotification.getRandomQualityItemFind(qualityMax));
        }
    }

    /**
     * Walks every slot index from 0 to capacity-1 and keeps the highest ItemQuality value. Empty
     * slots and items whose quality index has no asset are skipped. Example: slots holding items
     * of quality 2 and 5 give 5; an empty chest gives -1. The Integer result is unboxed at the
     * call site.
     */
    public static Integer searchMaxItemQualityItemContainer(ItemContainerBlock chest) {
        if (VariousNotificationPlugin.getDebugMod()) System.out.println("\u001b[35m[MOTHER]\u001b[0m Chest not discovered yet, we can check it.");
        if (VariousNotificationPlugin.getDebugMod()) System.out.println("\u001b[35m[MOTHER]\u001b[0m Chest capacity: " + chest.getItemContainer().getCapacity());

        int qualityMax = -1;
        for (int i = 0; i < chest.getItemContainer().getCapacity(); i++) {
            ItemStack itemStack = chest.getItemContainer().getItemStack((short) i);
            if (itemStack== null) continue;
            Item item = itemStack.getItem();
            System.out.println("\u001b[35m[MOTHER]\u001b[0m" + Message.translation(item.getTranslationKey()).color(Color.blue).getAnsiMessage());
            // The item's quality index is looked up in the ItemQuality asset map; a null result
            // skips the item instead of failing.
            ItemQuality itemQuality = ItemQuality.getAssetMap().getAsset(item.getQualityIndex());
            if (itemQuality == null) continue;
            if (itemQuality.getQualityValue() > qualityMax) qualityMax = itemQuality.getQualityValue();
        }
        if (VariousNotificationPlugin.getDebugMod()) System.out.println("\u001b[35m[MOTHER]\u001b[0m The max item quality in this chest is " + qualityMax);
        return qualityMax;
    }




    /**
     * Any entity passes the query; the PlayerRef check in handle() does the real filtering.
     */
    @NullableDecl
    public Query<EntityStore> getQuery() {
        return (Query) Archetype.empty();
    }

    /**
     * Maps a block position to the origin of the multi-block it belongs to. A filler value of 0
     * means the cell is its own origin. Otherwise the unpacked offsets are subtracted: a cell at
     * (10,64,10) whose filler unpacks to (1,0,0) resolves to (9,64,10). If the section or
     * BlockSection is missing, the input coordinates come back unchanged.
     */
    private static int[] resolveFiller(@Nonnull World world, int x, int y, int z) {
        ChunkStore chunkStore = world.getChunkStore();
        Ref<ChunkStore> sectionRef = chunkStore.getChunkSectionReferenceAtBlock( x, y, z );
        if (sectionRef != null) {
            BlockSection section = chunkStore.getStore().getComponent( sectionRef, BlockSection.getComponentType() );
            if (section != null) {
                int filler = section.getFiller( x, y, z );
                if (filler != 0) {
                    x -= FillerBlockUtil.unpackX( filler );
                    y -= FillerBlockUtil.unpackY( filler );
                    z -= FillerBlockUtil.unpackZ( filler );
                }
            }
        }

        // Always returns a three-element array, so the caller indexes [0..2] without checks.
        return new int[]{ x, y, z };
    }

    /**
     * Returns the block entity at the given cell only when its chunk section is loaded and the ref
     * is still valid; otherwise it returns null.
     */
    public static Ref<ChunkStore> getBlockEntity(@Nonnull World world, int x, int y, int z) {
        ChunkStore chunkStore = world.getChunkStore();
        Ref<ChunkStore> sectionRef = chunkStore.getChunkSectionReferenceAtBlock( x, y, z );
        if (sectionRef == null) {
            return null;
        } else {
            Ref<ChunkStore> blockRef = BlockModule.getBlockEntity(chunkStore.getStore(), sectionRef, x, y, z );
            return blockRef != null && blockRef.isValid() ? blockRef : null ;
        }
    }
}
