/*
 * Calls the reader top bar composable again with the three states, callback, modifier, color,
 * content and flags captured at construction, under the Composer passed to invoke.
 */
package app.reader.controls;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.reader.readernew.ui.components.controls.ReaderTopBarKt;

public final class ReaderTopBarComposable implements Function2 {
    public final State firstState;
    public final State secondState;
    public final State thirdState;
    public final Function0 action;
    public final Modifier modifier;
    /**
     * Color value held as a long and passed through unchanged.
     */
    public final long color;
    public final Function3 content;
    /**
     * Only these flags get the lowest bit set on each invoke, so 2 becomes 3.
     */
    public final int changedFlags;
    /**
     * Passed as the last argument, unchanged.
     */
    public final int defaultFlags;

    public ReaderTopBarComposable(State firstState, State secondState, State thirdState, Function0 action, Modifier modifier, long color, Function3 content, int changedFlags, int defaultFlags) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.action = action;
        this.modifier = modifier;
        this.color = color;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The incoming flags integer is ignored. The States are passed on as objects and are not
        // read here.
        ReaderTopBarKt.ReaderTopBar_cd68TDI(this.firstState, this.secondState, this.thirdState, this.action, this.modifier, this.color, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
