/*
 * Masks text by mapping any input to one fixed character, so every displayed position shows that
 * character; instances compare and hash by that character alone.
 */
package androidx.compose.foundation.text.input.internal;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaskCodepointTransformation implements CodepointTransformation {
    public final char character;

    public MaskCodepointTransformation(char c) {
        this.character = c;
    }

    @Override
    public final int transform(int i, int i2) {
        // Both arguments are ignored; the char is widened to an int and returned unchanged for
        // every call.
        return this.character;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MaskCodepointTransformation)) {
            return false;
        }
        return this.character == ((MaskCodepointTransformation) obj).character;
    }

    @Override
    public final int hashCode() {
        // Hashing only the character keeps this consistent with equals.
        return Character.hashCode(this.character);
    }

    @Override
    @NotNull
    public final String toString() {
        return "MaskCodepointTransformation(character=" + this.character + ')';
    }
}
