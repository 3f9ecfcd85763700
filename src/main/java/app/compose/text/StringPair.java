/*
 * Holds two non-null strings as an immutable pair, and each is set only once, in the constructor.
 */
package app.compose.text;

import org.jetbrains.annotations.NotNull;

public final class StringPair {
    @NotNull
    public final String first;
    @NotNull
    public final String second;

    public StringPair(@NotNull String first, @NotNull String second) {
        this.first = first;
        this.second = second;
    }
}
