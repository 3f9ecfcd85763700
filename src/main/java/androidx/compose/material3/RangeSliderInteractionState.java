package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;

import org.jetbrains.annotations.NotNull;

/**
 * Holds a range slider's state with separate interaction sources, b for the start thumb and c for
 * the end thumb.
 */
public final class RangeSliderInteractionState {
    @NotNull
    public final MutableInteractionSource c;
    @NotNull
    public final RangeSliderState a;
    @NotNull
    public final MutableInteractionSource b;

    public RangeSliderInteractionState(@NotNull RangeSliderState state, @NotNull MutableInteractionSource startInteractionSource, @NotNull MutableInteractionSource endInteractionSource) {
        this.a = state;
        this.b = startInteractionSource;
        this.c = endInteractionSource;
    }
}
