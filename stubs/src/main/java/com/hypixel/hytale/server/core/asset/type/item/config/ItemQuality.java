/*
 * Stand-in for the Hytale server: an item quality asset and its numeric value.
 */
package com.hypixel.hytale.server.core.asset.type.item.config;

import com.hypixel.hytale.assetstore.AssetMap;

public class ItemQuality {
    private static final AssetMap<ItemQuality> ASSET_MAP = new AssetMap<>();

    private final int qualityValue;

    public ItemQuality(int qualityValue) {
        this.qualityValue = qualityValue;
    }

    public static AssetMap<ItemQuality> getAssetMap() {
        return ASSET_MAP;
    }

    public int getQualityValue() {
        return qualityValue;
    }
}
