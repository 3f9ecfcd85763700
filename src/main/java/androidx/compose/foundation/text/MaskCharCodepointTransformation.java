/*
 * Masks displayed text: every codepoint, whatever its position or value, is replaced by the
 * character currently held in the given State.
 */
package androidx.compose.foundation.text;

import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.State;

public final class MaskCharCodepointTransformation implements CodepointTransformation {
    public final State<Character> charState;

    public MaskCharCodepointTransformation(State<Character> state) {
        this.charState = state;
    }

    @Override // androidx.compose.foundation.text.input.internal.CodepointTransformation
    public final int transform(int i, int i2) {
        // The char widens to its int code.
        return this.charState.getValue().charValue();
    }
}
