/*
 * Captures four Compose states, two click callbacks, a modifier and changed flags, and on each
 * call with a Composer renders the reader bottom bar layout with exactly those values in the same
 * order.
 */
package app.reader.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;

public final class ReaderBottomBarLambda implements Function2 {
    public final State primaryState;
    public final State secondaryState;
    public final State tertiaryState;
    public final State quaternaryState;
    public final Function0 onPrimaryClick;
    public final Function0 onSecondaryClick;
    public final Modifier modifier;
    public final int changed;

    public ReaderBottomBarLambda(State primaryState, State secondaryState, State tertiaryState, State quaternaryState, Function0 onPrimaryClick, Function0 onSecondaryClick, Modifier modifier, int changed) {
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.quaternaryState = quaternaryState;
        this.onPrimaryClick = onPrimaryClick;
        this.onSecondaryClick = onSecondaryClick;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float buttonHeight = ReaderBottomBarKt.DraftButtonHeight;
        // Bit 0 is set on the stored flags before updateChangedFlags, so 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        // The states go in as State objects rather than their current values, so the layout reads
        // them itself.
        ReaderBottomBarKt.ReaderBottomBarLayout(primaryState, secondaryState, tertiaryState, quaternaryState, onPrimaryClick, onSecondaryClick, modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
