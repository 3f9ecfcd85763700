/*
 * Restart lambda for ReaderPagesHeader. It captures the four header-related State objects, the
 * modifier, the changed word and the defaults mask. Invoking it replays the header call with
 * exactly those values.
 */
package ru.calvovel.android.reader.readernew.ui.components.render;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReaderPagesHeaderContent implements Function2 {
    /**
     * None of the four states is read here; each goes straight to ReaderPagesHeader.
     */
    public final State headerState;
    public final State pageState;
    public final State progressState;
    public final State selectionState;
    public final Modifier modifier;
    public final int changed;
    public final int defaults;

    public ReaderPagesHeaderContent(State headerState, State pageState, State progressState, State selectionState, Modifier modifier, int changed, int defaults) {
        this.headerState = headerState;
        this.pageState = pageState;
        this.progressState = progressState;
        this.selectionState = selectionState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // changedArg from the composer is ignored. The captured changed word gets bit 0 and is
        // normalised by updateChangedFlags, and defaults is passed as captured so defaulted
        // parameters stay defaulted.
        ReaderPagesHeaderKt.ReaderPagesHeader(this.headerState, this.pageState, this.progressState, this.selectionState, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
