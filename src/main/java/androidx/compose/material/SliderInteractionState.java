/*
 * Holds the state a two-thumb slider shares between its thumbs. It keeps one interaction source
 * and one position fraction for each of the start and end thumbs, plus a state holding the current
 * value-change callback. It has no behavior, and all five fields are fixed at construction.
 */
package androidx.compose.material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

public final class SliderInteractionState {
    @NotNull
    public final State<Function2<Boolean, Float, Unit>> onValueChangeState;
    @NotNull
    public final MutableInteractionSource startInteractionSource;
    @NotNull
    public final MutableInteractionSource endInteractionSource;
    @NotNull
    public final State<Float> startFraction;
    @NotNull
    public final State<Float> endFraction;

    public SliderInteractionState(@NotNull MutableInteractionSource startInteractionSource, @NotNull MutableInteractionSource endInteractionSource, @NotNull State<Float> startFraction, @NotNull State<Float> endFraction, @NotNull State<? extends Function2<? super Boolean, ? super Float, Unit>> onValueChangeState) {
        this.startInteractionSource = startInteractionSource;
        this.endInteractionSource = endInteractionSource;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        // The raw cast drops the wildcard bounds so the argument fits the field's declared type.
        // The object stored is the same State that was passed in.
        this.onValueChangeState = (State) onValueChangeState;
    }
}
