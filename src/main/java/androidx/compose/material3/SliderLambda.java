/*
 * Captures a slider's modifier, state, enabled flag, interaction source and thumb and track
 * lambdas, and passes them to SliderKt.b when invoked with a Composer. invoke ignores its own
 * Integer argument, derives the mask from changedFlags and returns Unit.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SliderLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Held by reference, so every invoke passes the same state object, with any changes it has
     * picked up since construction.
     */
    public final SliderState sliderState;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Function3 thumb;
    public final Function3 track;
    public final int changedFlags;

    public SliderLambda(Modifier modifier, SliderState sliderState, boolean enabled, MutableInteractionSource interactionSource, Function3 thumb, Function3 track, int changedFlags) {
        this.modifier = modifier;
        this.sliderState = sliderState;
        this.enabled = enabled;
        this.interactionSource = interactionSource;
        this.thumb = thumb;
        this.track = track;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads SliderKt so its statics are initialised
        float unused = SliderKt.a;
        // The low bit is set before remapping; the result is the only mask SliderKt.b receives.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SliderKt.b(this.modifier, this.sliderState, this.enabled, this.interactionSource, this.thumb, this.track, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
