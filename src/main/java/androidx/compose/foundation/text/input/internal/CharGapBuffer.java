package androidx.compose.foundation.text.input.internal;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a char buffer together with the positions c and d.
 */
public final class CharGapBuffer {
    public int a;
    @NotNull
    public char[] b;
    public int c;
    public int d;

    // Span between the positions c and d.
    public final int a() {
        // Negative when d is below c.
        return this.d - this.c;
    }

    @Override
    @NotNull
    public final String toString() {
        return "";
    }
}
