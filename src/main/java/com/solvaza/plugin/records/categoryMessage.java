package com.solvaza.plugin.records;

import java.util.List;

/**
 * @param category The message category, such as a damage cause.
 * @param lines A list of messages for this category.
 */
public record categoryMessage(String category, List<String> lines) {}
