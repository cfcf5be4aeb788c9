/*
 * Pairs a percentage threshold with the message lines listed under it.
 */
package com.solvaza.plugin.records;

import java.util.List;

public record ThresholdRule(double thresholdPercent, List<String> lines) {}
