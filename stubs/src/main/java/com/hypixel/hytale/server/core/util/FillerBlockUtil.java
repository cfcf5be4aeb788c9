/*
 * Stand-in for the Hytale server: packs the offset of a filler cell from its origin, 0 to 31 on
 * each axis, into one int.
 */
package com.hypixel.hytale.server.core.util;

public class FillerBlockUtil {
    public static int pack(int x, int y, int z) {
        return x & 31 | (y & 31) << 5 | (z & 31) << 10;
    }

    public static int unpackX(int filler) {
        return filler & 31;
    }

    public static int unpackY(int filler) {
        return filler >> 5 & 31;
    }

    public static int unpackZ(int filler) {
        return filler >> 10 & 31;
    }
}
