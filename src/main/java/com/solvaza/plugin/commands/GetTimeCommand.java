/*
 * Shows the caller an on-screen event title giving the in-game hour, minute and day progress, all
 * read from the world's WorldTimeResource. Game time is read in UTC, whatever the server's time
 * zone, before the hour and minute are taken.
 */
package com.solvaza.plugin.commands;

import com.hypixel.hytale.component.Ref;
import com.hypixel.hytale.component.Store;
import com.hypixel.hytale.protocol.packets.interface_.EventTitleStyle;
import com.hypixel.hytale.server.core.Message;
import com.hypixel.hytale.server.core.command.system.CommandContext;
import com.hypixel.hytale.server.core.command.system.basecommands.AbstractPlayerCommand;
import com.hypixel.hytale.server.core.modules.time.WorldTimeResource;
import com.hypixel.hytale.server.core.universe.PlayerRef;
import com.hypixel.hytale.server.core.universe.world.World;
import com.hypixel.hytale.server.core.universe.world.storage.EntityStore;
import com.hypixel.hytale.server.core.util.EventTitleUtil;

import java.time.ZoneOffset;

import javax.annotation.Nonnull;

public class GetTimeCommand extends AbstractPlayerCommand {

    public GetTimeCommand(@Nonnull String name, @Nonnull String description, boolean requiresConfirmation) {
        super(name, description, requiresConfirmation);
    }


    @Override
    protected void execute(@Nonnull CommandContext commandContext, @Nonnull Store<EntityStore> store, @Nonnull Ref<EntityStore> ref, @Nonnull PlayerRef playerRef, @Nonnull World world) {

        WorldTimeResource timeResource =  store.getResource(WorldTimeResource.getResourceType());

        // The game time is read and converted twice, once for the hour and once for the minute,
        // both in UTC.
        int currentHour = timeResource.getGameTime().atZone(ZoneOffset.UTC).getHour();
        int currentMinute = timeResource.getGameTime().atZone(ZoneOffset.UTC).getMinute();
        float dayProgress = timeResource.getDayProgress();

        // %d does not pad, so 7 hours 5 minutes shows as "7:5", and %f prints the day progress
        // with six decimals. The subtitle is empty.
        EventTitleUtil.showEventTitleToPlayer(playerRef, Message.raw(String.format("%d:%d  du jour %f",currentHour,currentMinute,dayProgress)), Message.raw(""),EventTitleStyle.Default,null, 1f,1f,1f);

    }


}
