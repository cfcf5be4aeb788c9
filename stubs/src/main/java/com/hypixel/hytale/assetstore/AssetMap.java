/*
 * Stand-in for the Hytale server: the loaded assets of one kind, each with an id and an index.
 */
package com.hypixel.hytale.assetstore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetMap<T> {
    private final List<T> assets = new ArrayList<>();
    private final Map<String, Integer> indexes = new HashMap<>();

    public int register(String id, T asset) {
        Integer index = indexes.get(id);
        if (index != null) {
            assets.set(index, asset);
            return index;
        }
        indexes.put(id, assets.size());
        assets.add(asset);
        return assets.size() - 1;
    }

    public int getIndex(String id) {
        return indexes.getOrDefault(id, -1);
    }

    public T getAsset(int index) {
        return index >= 0 && index < assets.size() ? assets.get(index) : null;
    }
}
