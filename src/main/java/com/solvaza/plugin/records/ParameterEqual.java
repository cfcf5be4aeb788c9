/*
 * Pairs a parameter name with a Boolean value, which may be null.
 */
package com.solvaza.plugin.records;

public record ParameterEqual(
        String param,
        Boolean worth) {}
