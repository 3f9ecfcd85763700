/*
 * Restart body for the page counter text. Compose calls it with a Composer, and it calls
 * ReaderBottomBarKt.PageCounterText with the two states and the modifier captured at construction,
 * taking its flags from the captured changed mask rather than the Integer argument.
 */
package app.reader.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;

public final class ReaderBottomBarWrapper implements Function2 {
    public final State firstState;
    public final State secondState;
    public final Modifier modifier;
    public final int changed;

    public ReaderBottomBarWrapper(State firstState, State secondState, Modifier modifier, int changed) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = ReaderBottomBarKt.DraftButtonHeight;
        // Or-ing 1 into changed marks the call as forced, so the repeated call runs even when the
        // captured states compare equal.
        ReaderBottomBarKt.PageCounterText(this.firstState, this.secondState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
