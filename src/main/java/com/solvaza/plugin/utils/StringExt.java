/*
 * String helpers shared by the storage and the notifier.
 */
package com.solvaza.plugin.utils;

public final class StringExt {

    public static String empty() {
        return "";
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
