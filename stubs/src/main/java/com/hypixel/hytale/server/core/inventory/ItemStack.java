/*
 * Stand-in for the Hytale server: an immutable stack of one item, with its durability and a BSON
 * metadata document; every "with" method returns a new stack.
 */
package com.hypixel.hytale.server.core.inventory;

import com.hypixel.hytale.codec.Codec;
import com.hypixel.hytale.server.core.asset.type.item.config.Item;

import org.bson.BsonDocument;
import org.bson.BsonValue;

public class ItemStack {
    private final String itemId;
    private final int quantity;
    private final double durability;
    private final double maxDurability;
    private final BsonDocument metadata;

    public ItemStack(String itemId, int quantity, double durability, double maxDurability, BsonDocument metadata) {
        this.itemId = itemId;
        this.quantity = quantity;
        this.durability = durability;
        this.maxDurability = maxDurability;
        this.metadata = metadata;
    }

    public String getItemId() {
        return itemId;
    }

    public Item getItem() {
        return Item.getAssetMap().getAsset(Item.getAssetMap().getIndex(itemId));
    }

    public boolean isEmpty() {
        return quantity <= 0;
    }

    public double getDurability() {
        return durability;
    }

    public double getMaxDurability() {
        return maxDurability;
    }

    /** Kept between 0 and the maximum. */
    public ItemStack withDurability(double durability) {
        return new ItemStack(itemId, quantity, Math.max(0, Math.min(maxDurability, durability)), maxDurability, metadata);
    }

    public ItemStack withMetadata(String key, BsonValue value) {
        BsonDocument document = metadata == null ? new BsonDocument() : metadata.clone();
        document.put(key, value);
        return withMetadata(document);
    }

    public ItemStack withMetadata(BsonDocument metadata) {
        return new ItemStack(itemId, quantity, durability, maxDurability, metadata);
    }

    public <T> T getFromMetadataOrNull(String key, Codec<T> codec) {
        return metadata == null || !metadata.containsKey(key) ? null : codec.decode(metadata.get(key));
    }

    @Override
    public String toString() {
        return itemId + " " + durability + "/" + maxDurability + (metadata == null ? "" : " " + metadata.toJson());
    }
}
