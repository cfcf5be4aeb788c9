/*
 * On Damage events for players, sends either a world-wide death message or a private health
 * message. The damage cause asset, the stat map and the health stat must all be present. When
 * health is at or below zero, the death message (if "deathNotification" is on) is broadcast with
 * the cause id, and the method returns. Otherwise, if "damageNotification" is on, the previous
 * health is rebuilt and passed with the current health stat to pick a life message.
 */
package com.solvaza.plugin.events;

import com.solvaza.plugin.core.VariousNotification;
import com.hypixel.hytale.component.ArchetypeChunk;
import com.hypixel.hytale.component.CommandBuffer;
import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.component.query.Query;
import com.hypixel.hytale.component.system.EntityEventSystem;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.modules.entity.damage.Damage;
import com.hypixel.hytale.server.core.modules.entity.damage.DamageCause;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatMap;
import com.hypixel.hytale.server.core.modules.entitystats.EntityStatValue;
import com.hypixel.hytale.server.core.modules.entitystats.asset.DefaultEntityStatTypes;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;

import org.checkerframework.checker.nullness.compatqual.NonNullDecl;
import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public class PlayerDamageEvent extends EntityEventSystem<EntityStore, Damage> {

    public PlayerDamageEvent() {
        super(Damage.class);
    }

    public void handle(
            int index,
            @NonNullDecl ArchetypeChunk<EntityStore> archetypeChunk,
            @NonNullDecl Store<EntityStore> store,
            @NonNullDecl CommandBuffer<EntityStore> commandBuffer,
            @NonNullDecl Damage damage
    ) {
        Ref<EntityStore> ref = archetypeChunk.getReferenceTo(index);


        PlayerRef playerRef = commandBuffer.getComponent(ref, PlayerRef.getComponentType());
        if (playerRef == null) return;

        // The cause is looked up from the asset map by index; an unknown index ends handling, so
        // neither message is sent.
        DamageCause damageCause = DamageCause.getAssetMap().getAsset(damage.getDamageCauseIndex());
        if (damageCause == null) return;

        EntityStatMap statMap = commandBuffer.getComponent(ref, EntityStatMap.getComponentType());
        if (statMap == null) return;

        EntityStatValue statLife = statMap.get(DefaultEntityStatTypes.getHealth());
        if (statLife == null) return;

        // Health at zero or below is treated as death; the life message is never sent for a
        // killing blow.
        if (statLife.get() <= 0) {
            if (VariousNotification.IsActived("deathNotification")) {
                World world = store.getExternalData().getWorld();
                world.sendMessage(VariousNotification.getRandomDeathMessage(playerRef.getUsername(), damageCause.getId()));
            }

            // Returning here keeps a death from also producing a damage notice, even when the
            // death flag is off.
            return;
        }

        if (VariousNotification.IsActived("damageNotification")) {
            // The current health is treated as already reduced by this hit; for example, health 12
            // after 8 damage gives lastLife 20.
            float lastLife = statLife.get() + damage.getAmount();

            Message msg = VariousNotification.getRandomLifeMessage(statLife, lastLife);
            // The helper may return null, and then nothing is sent.
            if (msg != null) playerRef.sendMessage(msg);
        }
    }

    @NullableDecl
    public Query<EntityStore> getQuery() {
        // Limits the event to entities that have a PlayerRef.
        return PlayerRef.getComponentType();
    }
}
