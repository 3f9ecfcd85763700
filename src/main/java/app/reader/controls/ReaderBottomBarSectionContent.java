/*
 * Restart body for the bottom bar's listen button. Each time Compose calls it, it re-invokes
 * ReaderBottomBarKt.ReaderListenButton with the three states and the action callback captured at
 * construction. The incoming Integer is unboxed but discarded, and the captured changed mask
 * supplies the flags instead.
 */
package app.reader.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;

public final class ReaderBottomBarSectionContent implements Function2 {
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final Function1 onAction;
    public final int changed;

    public ReaderBottomBarSectionContent(State firstState, State secondState, State thirdState, Function1 onAction, int changed) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.onAction = onAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float f = ReaderBottomBarKt.DraftButtonHeight;
        // Setting bit 0 forces the listen button to run rather than skip; a captured mask of 6,
        // for example, becomes 7 before updateChangedFlags.
        ReaderBottomBarKt.ReaderListenButton(this.firstState, this.secondState, this.thirdState, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
