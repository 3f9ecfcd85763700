/*
 * Wraps a single mutable string-to-string HashMap, shared by every holder of the scoped instance.
 */
package xyz.dramenia.ui;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class StringCache {
    @NotNull
    public final HashMap<String, String> cache = new HashMap<>();
}
