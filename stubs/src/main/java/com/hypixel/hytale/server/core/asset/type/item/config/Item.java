/*
 * Stand-in for the Hytale server: an item asset, with its quality as an index into the ItemQuality
 * asset map. Its translation key is its id, shown as such for want of language files.
 */
package com.hypixel.hytale.server.core.asset.type.item.config;

import com.hypixel.hytale.assetstore.AssetMap;

public class Item {
    private static final AssetMap<Item> ASSET_MAP = new AssetMap<>();

    private final String id;
    private final int qualityIndex;

    public Item(String id, int qualityIndex) {
        this.id = id;
        this.qualityIndex = qualityIndex;
    }

    public static AssetMap<Item> getAssetMap() {
        return ASSET_MAP;
    }

    public String getTranslationKey() {
        return id;
    }

    public int getQualityIndex() {
        return qualityIndex;
    }
}
