/*
 * Captures a modifier, an analog time picker state, an int of layout flags and an input-mode flag.
 * When invoked with a Composer, it calls TimePickerKt.c with them and returns Unit.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimePickerLambda implements Function2 {
    public final Modifier modifier;
    public final AnalogTimePickerState state;
    /**
     * Passed on as stored; this class neither reads nor changes it, and it is separate from the
     * change mask.
     */
    public final int layoutFlags;
    public final boolean isInputMode;
    public final int changedFlags;

    public TimePickerLambda(Modifier modifier, AnalogTimePickerState state, int layoutFlags, boolean isInputMode, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.layoutFlags = layoutFlags;
        this.isInputMode = isInputMode;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads TimePickerKt so its statics are initialised
        float unused = TimePickerKt.a;
        // Only the change mask is derived here; layoutFlags is forwarded unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TimePickerKt.c(this.modifier, this.state, this.layoutFlags, this.isInputMode, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
