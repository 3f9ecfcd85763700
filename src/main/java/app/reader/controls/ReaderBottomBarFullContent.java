/*
 * Restart body for the full reader bottom bar. Each time Compose invokes it with a Composer, it
 * calls ReaderBottomBarKt.ReaderBottomBar again with the seven states, five callbacks and modifier
 * captured at construction. The captured change masks and defaults mask are replayed, so the
 * repeated call sees the same parameter metadata as the first one, except that the force bit is
 * set on the first mask.
 */
package app.reader.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderBottomBarKt;

public final class ReaderBottomBarFullContent implements Function2 {
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final State fourthState;
    public final State fifthState;
    public final State sixthState;
    public final State seventhState;
    public final Function1 firstAction;
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    public final Function1 secondAction;
    public final Function0 thirdCallback;
    public final Modifier modifier;
    /**
     * changed and changed1 carry the caller's per-parameter change bits, split across two ints
     * because ReaderBottomBar takes thirteen parameters.
     */
    public final int changed;
    public final int changed1;
    /**
     * defaults records which parameters were left at their default values and is passed through
     * unchanged.
     */
    public final int defaults;

    public ReaderBottomBarFullContent(State firstState, State secondState, State thirdState, State fourthState, State fifthState, State sixthState, State seventhState, Function1 firstAction, Function0 firstCallback, Function0 secondCallback, Function1 secondAction, Function0 thirdCallback, Modifier modifier, int changed, int changed1, int defaults) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.firstAction = firstAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.secondAction = secondAction;
        this.thirdCallback = thirdCallback;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        float f = ReaderBottomBarKt.DraftButtonHeight;
        // changed | 1 sets bit 0, which forces the call to run instead of skipping; for example a
        // captured 0 becomes 1 before updateChangedFlags. changed1 goes through updateChangedFlags
        // without the force bit.
        ReaderBottomBarKt.ReaderBottomBar(this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.firstAction, this.firstCallback, this.secondCallback, this.secondAction, this.thirdCallback, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), this.defaults);
        return Unit.INSTANCE;
    }
}
