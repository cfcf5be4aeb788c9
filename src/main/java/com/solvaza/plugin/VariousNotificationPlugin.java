/*
 * Sets up the notification plugin by registering the player commands, the entity-store systems for
 * durability, damage and bed time, and global handlers for player ready and disconnect events. It
 * then registers a chunk-store marker component and stores its type on the component class, adds
 * the salvager and container-open interaction systems, and prepares file storage before loading
 * it. A static debug flag, reset to false here, is the state shared with the commands:
 * DebugModCommand writes it and SetDurabilityCommand refuses to act unless it is true. Storage has
 * to be initialised with its folder before it is loaded.
 */
package com.solvaza.plugin;

import com.solvaza.plugin.commands.DebugModCommand;
import com.solvaza.plugin.commands.GetTimeCommand;
import com.solvaza.plugin.commands.SetDurabilityCommand;
import com.solvaza.plugin.commands.variousnotificationcommands.VariousNotificationCommand;
import com.solvaza.plugin.components.AlreadyOpenChestMarkerComponent;
import com.solvaza.plugin.ecs.SalvagerInteractionSystem;
import com.solvaza.plugin.ecs.StorageOpenContainerInteraction;
import com.solvaza.plugin.events.ArmorDurabilityEvent;
import com.solvaza.plugin.events.PlayerConnectionEvent;
import com.solvaza.plugin.events.PlayerDamageEvent;
import com.solvaza.plugin.events.ToolDurabilityEvent;
import com.solvaza.plugin.storage.VariousNotificationStorage;
import com.solvaza.plugin.sytems.DurabilitySalvageSystem;
import com.solvaza.plugin.sytems.MotherBedTimeSystem;
import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.server.core.NameMatching;
import com.hypixel.hytale.server.core.event.events.player.PlayerDisconnectEvent;
import com.hypixel.hytale.server.core.event.events.player.PlayerReadyEvent;
import com.hypixel.hytale.server.core.plugin.JavaPlugin;
import com.hypixel.hytale.server.core.plugin.JavaPluginInit;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.Universe;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import javax.annotation.Nonnull;

public class VariousNotificationPlugin extends JavaPlugin
{
    /**
     * Process-wide flag read and written only through the static accessors below, so every world
     * and player sees the same value.
     */
    private static Boolean debugMod = false;

    public VariousNotificationPlugin(@Nonnull JavaPluginInit init) {
        super(init);
    }

    @Override
    protected void setup() {
        super.setup();

        // "debugvn" reads or sets the debug flag; "vn" is the collection holding the notifier
        // subcommands.
        getCommandRegistry().registerCommand(new DebugModCommand("debugvn", "debug mod"));
        getCommandRegistry().registerCommand(new SetDurabilityCommand("setdurability", "set the held item's durability"));
        getCommandRegistry().registerCommand(new GetTimeCommand("gettime", "show the in-game time", false));
        getCommandRegistry().registerCommand(new VariousNotificationCommand("vn", "command's mod"));

        // register systems
        getEntityStoreRegistry().registerSystem(new MotherBedTimeSystem());
        getEntityStoreRegistry().registerSystem(new ToolDurabilityEvent());
        getEntityStoreRegistry().registerSystem(new ArmorDurabilityEvent());
        getEntityStoreRegistry().registerSystem(new PlayerDamageEvent());

        // Registered globally, so the handlers are not tied to any event key and run for every
        // PlayerReadyEvent and PlayerDisconnectEvent.
        getEventRegistry().registerGlobal(PlayerReadyEvent.class, PlayerConnectionEvent::onPlayerConnect);
        getEventRegistry().registerGlobal(PlayerDisconnectEvent.class, PlayerConnectionEvent::onPlayerDisConnect);


        // Registers the marker under the id "AlreadyOpenChestMarker" with its codec, so the chunk
        // store can encode and decode it.
        ComponentType<ChunkStore, AlreadyOpenChestMarkerComponent> alreadyOpenChestMarkerComponentType =
                this.getChunkStoreRegistry().registerComponent(
                        AlreadyOpenChestMarkerComponent.class,
                        "AlreadyOpenChestMarker",
                        AlreadyOpenChestMarkerComponent.CODEC
                );
        // Keeps the registered type on the component class; this has to happen before any code
        // asks that class for its type, which is why it comes ahead of the interaction systems.
        AlreadyOpenChestMarkerComponent.setComponentType(alreadyOpenChestMarkerComponentType);

        // The salvager interaction system receives its own DurabilitySalvageSystem instance at
        // construction.
        this.getEntityStoreRegistry().registerSystem(new SalvagerInteractionSystem(new DurabilitySalvageSystem()));
        this.getEntityStoreRegistry().registerSystem(new StorageOpenContainerInteraction( ));

        // The storage folder is a sibling of the plugin's data directory, named
        // VariousNotification, not a folder inside it.
        VariousNotificationStorage.init(this.getDataDirectory().getParent().resolve("VariousNotification"));
        VariousNotificationStorage.load();

        // Whatever value was set earlier in the same process, debug mode is off after every setup.
        setDebugMod(false);

        // ###############################################################################################
        // ##############################        ONLY FOR DEBUG            #############################
        // ###############################################################################################

        Universe universe = Universe.get();

        World defaultWorld = universe.getWorld("Default");

        if (defaultWorld == null) return;

        PlayerRef target = universe.getPlayer("test", NameMatching.EXACT);
        if (target == null) return;

        Ref<EntityStore> ref = target.getReference();
        if (ref == null) return;

        defaultWorld.getEntityStore().getStore();

    }

    /**
     * Unboxes the shared flag.
     */
    public static boolean getDebugMod() {
        return debugMod;
    }
    public static void setDebugMod(Boolean mode) {
        debugMod = mode;
    }
}
