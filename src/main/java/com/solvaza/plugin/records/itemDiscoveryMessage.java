/*
 * Pairs a numeric item quality id with its candidate message lines.
 */
package com.solvaza.plugin.records;

import java.util.List;

public record itemDiscoveryMessage(
        Integer qualityId,
        List<String> lines
) {}
