/*
 * EventAttributes with no parameters: getParams always returns the same read-only Kotlin empty map
 * created in the constructor.
 */
package xyz.dramenia.ui;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class EmptyAttributes implements EventAttributes {
    @NotNull
    public final Map<String, Object> values;

    public EmptyAttributes() {

        super();
        this.values = MapsKt.emptyMap();
    }

    @Override
    @NotNull
    public Map<String, Object> getParams() {

        return this.values;
    }
}
