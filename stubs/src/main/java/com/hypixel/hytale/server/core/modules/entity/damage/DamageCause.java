/*
 * Stand-in for the Hytale server: a damage cause asset, such as Fall.
 */
package com.hypixel.hytale.server.core.modules.entity.damage;

import com.hypixel.hytale.assetstore.AssetMap;

public class DamageCause {
    private static final AssetMap<DamageCause> ASSET_MAP = new AssetMap<>();

    private final String id;

    public DamageCause(String id) {
        this.id = id;
    }

    public static AssetMap<DamageCause> getAssetMap() {
        return ASSET_MAP;
    }

    public String getId() {
        return id;
    }
}
