/*
 * Stand-in for the Hytale server: its start. It makes the world "Default", loads the plugins of
 * <folder>/mods, then reads console actions until "stop". The console's actions stand in for
 * what players do in the game:
 *   join <name>, leave <name>        a player enters or leaves the world
 *   /<command> ...                   a chat command from the console's player (the last who joined)
 *   as <name> /<command> ...         a chat command from that player
 *   hold <itemId> <durability> <max> that stack goes into the active hotbar slot
 *   wear <slot 0-3> <itemId> <durability> <max>   that stack goes on as armour
 *   mine [n]                         n block hits; each costs the held stack a point of durability
 *   hurt <amount> <causeId>          a hit: health drops, each worn piece loses a point; at 0
 *                                    health the player comes back with full health after the event
 *   inv                              the player's hotbar and armour
 *   time <HH:MM>                     sets the world's clock, then runs the ticking systems once
 *   chest <x> <y> <z> [wide] <itemId>:<quality> ...   a container block holding those items;
 *                                    "wide" makes it two cells wide, x+1 being a filler cell
 *   bench <x> <y> <z> <benchId>      a processing bench block
 *   use <x> <y> <z>                  the console's player uses that block
 *   put <x> <y> <z> <slot>           the held stack goes into that slot of the block's container
 *   look <x> <y> <z>                 that container's slots
 */
package standin;

import com.hypixel.hytale.builtin.crafting.component.ProcessingBenchBlock;
import com.hypixel.hytale.component.ComponentType;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.protocol.InteractionType;
import com.hypixel.hytale.server.core.NameMatching;
import com.hypixel.hytale.server.core.asset.type.item.config.Item;
import com.hypixel.hytale.server.core.asset.type.item.config.ItemQuality;
import com.hypixel.hytale.server.core.entity.UUIDComponent;
import com.hypixel.hytale.server.core.entity.entities.Player;
import com.hypixel.hytale.server.core.event.events.ecs.DamageBlockEvent;
import com.hypixel.hytale.server.core.event.events.ecs.UseBlockEvent;
import com.hypixel.hytale.server.core.event.events.player.PlayerDisconnectEvent;
import com.hypixel.hytale.server.core.event.events.player.PlayerReadyEvent;
import com.hypixel.hytale.server.core.inventory.InventoryComponent;
import com.hypixel.hytale.server.core.inventory.ItemStack;
import com.hypixel.hytale.server.core.inventory.container.ItemContainer;
import com.hypixel.hytale.server.core.modules.block.BlockModule;
import com.hypixel.hytale.server.core.modules.block.components.ItemContainerBlock;
import com.hypixel.hytale.server.core.modules.entity.damage.Damage;
import com.hypixel.hytale.server.core.modules.entity.damage.DamageCause;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatMap;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatValue;
import com.hypixel.hytale.server.core.modules.entitystats.asset.DefaultEntityStatTypes;
import com.hypixel.hytale.server.core.modules.time.WorldTimeResource;
import com.hypixel.hytale.server.core.plugin.PluginManager;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.Universe;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.ChunkStore;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.core.util.FillerBlockUtil;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.time.LocalTime;
import java.util.List;
import java.util.UUID;

import org.joml.Vector3i;

public class StandInServer {
    private final Universe universe = new Universe();
    private final World world = universe.addWorld("Default");
    private final Path modsDirectory;

    public StandInServer(Path folder) {
        this.modsDirectory = folder.resolve("mods");
    }

    public Path getModsDirectory() {
        return modsDirectory;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(Path.of(args.length > 0 ? args[0] : "server"));
        PluginManager.loadMods(server.getModsDirectory());
        System.out.println("Stand-in server ready. Type stop to end.");
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
    }

    /** Carries out one console line. */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "" -> { }
            case "join" -> join(words[1]);
            case "leave" -> leave(player(words[1]));
            case "as" -> chat(player(words[1]), line.trim().split("\\s+", 3)[2]);
            case "hold" -> {
                InventoryComponent.Hotbar hotbar = component(InventoryComponent.Hotbar.getComponentType());
                hotbar.getInventory().setItemStackForSlot(hotbar.getActiveSlot(), stack(words[1], words[2], words[3]));
            }
            case "wear" -> component(InventoryComponent.Armor.getComponentType()).getInventory()
                    .setItemStackForSlot(Short.parseShort(words[1]), stack(words[2], words[3], words[4]));
            case "mine" -> mine(words.length > 1 ? Integer.parseInt(words[1]) : 1);
            case "hurt" -> hurt(Float.parseFloat(words[1]), words[2]);
            case "time" -> {
                Store<EntityStore> store = world.getEntityStore().getStore();
                store.getResource(WorldTimeResource.getResourceType()).setTimeOfDay(LocalTime.parse(words[1]));
                store.tick(1f);
            }
            case "chest" -> chest(block(words), words);
            case "bench" -> addBlockEntity(block(words), ProcessingBenchBlock.getComponentType(),
                    new ProcessingBenchBlock(new ItemContainer((short) 9), new ProcessingBenchBlock.Bench(words[4])));
            case "use" -> {
                Ref<EntityStore> ref = consolePlayer().getReference();
                ref.getStore().invoke(ref, new UseBlockEvent.Pre(InteractionType.Use, block(words)));
            }
            case "put" -> {
                InventoryComponent.Hotbar hotbar = component(InventoryComponent.Hotbar.getComponentType());
                ItemStack held = hotbar.getActiveItem();
                hotbar.getInventory().setItemStackForSlot(hotbar.getActiveSlot(), null);
                container(block(words)).setItemStackForSlot(Short.parseShort(words[4]), held);
            }
            case "look" -> print("slot", container(block(words)));
            case "inv" -> {
                print("hotbar", component(InventoryComponent.Hotbar.getComponentType()).getInventory());
                print("armor", component(InventoryComponent.Armor.getComponentType()).getInventory());
            }
            default -> {
                if (words[0].startsWith("/")) chat(consolePlayer(), line);
                else System.out.println("Unknown action " + words[0]);
            }
        }
    }

    private PlayerRef player(String name) {
        PlayerRef player = universe.getPlayer(name, NameMatching.EXACT);
        if (player == null) throw new IllegalArgumentException("no player " + name);
        return player;
    }

    private PlayerRef consolePlayer() {
        List<PlayerRef> players = universe.getPlayers();
        if (players.isEmpty()) throw new IllegalStateException("no player has joined");
        return players.getLast();
    }

    private <T> T component(ComponentType<EntityStore, T> type) {
        Ref<EntityStore> ref = consolePlayer().getReference();
        return ref.getStore().getComponent(ref, type);
    }

    /** An item is registered the first time a stack of it is made, with no quality. */
    private static ItemStack stack(String itemId, String durability, String max) {
        if (Item.getAssetMap().getIndex(itemId) < 0) Item.getAssetMap().register(itemId, new Item(itemId, -1));
        return new ItemStack(itemId, 1, Double.parseDouble(durability), Double.parseDouble(max), null);
    }

    private static void print(String name, ItemContainer container) {
        for (short slot = 0; slot < container.getCapacity(); slot++) {
            if (container.getItemStack(slot) != null) System.out.println(name + " " + slot + ": " + container.getItemStack(slot));
        }
    }

    private void mine(int hits) {
        Ref<EntityStore> ref = consolePlayer().getReference();
        InventoryComponent.Hotbar hotbar = component(InventoryComponent.Hotbar.getComponentType());
        for (int hit = 0; hit < hits; hit++) {
            ItemStack held = hotbar.getActiveItem();
            if (held != null) {
                held = held.withDurability(held.getDurability() - 1);
                hotbar.getInventory().setItemStackForSlot(hotbar.getActiveSlot(), held);
            }
            ref.getStore().invoke(ref, new DamageBlockEvent(held));
        }
    }

    /** A cause is registered the first time a hit names it. */
    private void hurt(float amount, String causeId) {
        Ref<EntityStore> ref = consolePlayer().getReference();
        EntityStatValue health = component(EntityStatMap.getComponentType()).get(DefaultEntityStatTypes.getHealth());
        health.set(health.get() - amount);
        ItemContainer armor = component(InventoryComponent.Armor.getComponentType()).getInventory();
        for (short slot = 0; slot < armor.getCapacity(); slot++) {
            ItemStack piece = armor.getItemStack(slot);
            if (piece != null) armor.setItemStackForSlot(slot, piece.withDurability(piece.getDurability() - 1));
        }
        int causeIndex = DamageCause.getAssetMap().getIndex(causeId);
        if (causeIndex < 0) causeIndex = DamageCause.getAssetMap().register(causeId, new DamageCause(causeId));
        ref.getStore().invoke(ref, new Damage(causeIndex, amount));
        if (health.get() <= 0) {
            health.set(health.getMax());
            System.out.println(consolePlayer().getUsername() + " respawns");
        }
    }

    private static Vector3i block(String[] words) {
        return new Vector3i(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }

    private <T> void addBlockEntity(Vector3i at, ComponentType<ChunkStore, T> type, T component) {
        ChunkStore chunkStore = world.getChunkStore();
        Ref<ChunkStore> block = chunkStore.getStore().addEntity();
        chunkStore.getStore().addComponent(block, type, component);
        chunkStore.getOrCreateSection(at.x, at.y, at.z).setBlockEntity(at.x, at.y, at.z, block);
    }

    /** Each item is registered with the quality given, an ItemQuality asset of that value. */
    private void chest(Vector3i at, String[] words) {
        boolean wide = words.length > 4 && words[4].equals("wide");
        ItemContainer container = new ItemContainer((short) 18);
        short slot = 0;
        for (int i = wide ? 5 : 4; i < words.length; i++) {
            String[] item = words[i].split(":");
            int quality = Integer.parseInt(item[1]);
            int qualityIndex = ItemQuality.getAssetMap().register(item[1], new ItemQuality(quality));
            Item.getAssetMap().register(item[0], new Item(item[0], qualityIndex));
            container.setItemStackForSlot(slot++, new ItemStack(item[0], 1, 0, 0, null));
        }
        addBlockEntity(at, ItemContainerBlock.getComponentType(), new ItemContainerBlock(container));
        if (wide) {
            world.getChunkStore().getOrCreateSection(at.x + 1, at.y, at.z).setFiller(at.x + 1, at.y, at.z, FillerBlockUtil.pack(1, 0, 0));
        }
    }

    private ItemContainer container(Vector3i at) {
        ItemContainerBlock chest = BlockModule.getComponent(ItemContainerBlock.getComponentType(), world, at.x, at.y, at.z);
        if (chest != null) return chest.getItemContainer();
        return BlockModule.getComponent(ProcessingBenchBlock.getComponentType(), world, at.x, at.y, at.z).getItemContainer();
    }

    private void chat(PlayerRef player, String line) {
        universe.getCommandRegistry().dispatch(player, line);
    }

    private void join(String name) {
        PlayerRef playerRef = new PlayerRef(name);
        Store<EntityStore> store = world.getEntityStore().getStore();
        Ref<EntityStore> ref = store.addEntity();
        store.addComponent(ref, PlayerRef.getComponentType(), playerRef);
        store.addComponent(ref, Player.getComponentType(), new Player());
        store.addComponent(ref, UUIDComponent.getComponentType(), new UUIDComponent(UUID.randomUUID()));
        store.addComponent(ref, InventoryComponent.Hotbar.getComponentType(), new InventoryComponent.Hotbar());
        store.addComponent(ref, InventoryComponent.Armor.getComponentType(), new InventoryComponent.Armor());
        store.addComponent(ref, EntityStatMap.getComponentType(), new EntityStatMap(new EntityStatValue(100, 100)));
        playerRef.setReference(ref);
        universe.getPlayers().add(playerRef);
        universe.getEventRegistry().dispatch(new PlayerReadyEvent(ref));
    }

    private void leave(PlayerRef player) {
        universe.getEventRegistry().dispatch(new PlayerDisconnectEvent(player));
        player.getReference().getStore().removeEntity(player.getReference());
        universe.getPlayers().remove(player);
    }
}
