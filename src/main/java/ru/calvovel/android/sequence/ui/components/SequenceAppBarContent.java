/*
 * Re-invokes SequenceAppBarKt.SequenceAppBar with a captured header state, callbacks, visibility
 * flag and action handler, so Compose can redraw the app bar from the same arguments. The boxed
 * Function2 invoke unwraps the Integer and forwards it to the int overload.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks;
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState;

public final class SequenceAppBarContent implements Function2<Composer, Integer, Unit> {
    public final SequenceCallbacks $callbacks;
    /**
     * Changed flags from the first composition. invoke ORs in 1, the same low bit that
     * CollapsedTitleContent hands to shouldExecute as changed & 1, and then passes the result
     * through updateChangedFlags.
     */
    public final int $$changed;
    public final Function1 $onAction;
    public final SequenceHeaderUiState $state;
    public final boolean $visible;

    public SequenceAppBarContent(SequenceHeaderUiState state, SequenceCallbacks callbacks, boolean visible, Function1 onAction, int changed) {
        this.$state = state;
        this.$callbacks = callbacks;
        this.$visible = visible;
        this.$onAction = onAction;
        this.$$changed = changed;
    }

    public final void invoke(Composer composer, int changed) {
        // The changed value that Compose passes in is ignored. Only the stored flags reach
        // SequenceAppBar.
        SequenceAppBarKt.SequenceAppBar(this.$state, this.$callbacks, this.$visible, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
