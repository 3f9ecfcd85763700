/*
 * Redraws SequenceAppBarHeaderKt.SequenceAppBarHeader from a captured modifier, header state,
 * callbacks and action handler each time Compose calls it. Two stored masks travel with the call,
 * and only the first is adjusted. The boxed Function2 invoke forwards to the int overload.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.sequence.SequenceCallbacks;
import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState;

public final class SequenceAppBarHeaderContent implements Function2<Composer, Integer, Unit> {
    /**
     * Gets the low bit set and goes through updateChangedFlags before it reaches the header.
     */
    public final int $$changed;
    /**
     * Passed to SequenceAppBarHeader unchanged as its last argument. Unlike $$changed, it never
     * gets the low bit or updateChangedFlags.
     */
    public final int $$default;
    public final SequenceCallbacks $callbacks;
    public final Function1 $onAction;
    public final SequenceHeaderUiState $state;
    public final Modifier $modifier;

    public SequenceAppBarHeaderContent(Modifier modifier, SequenceHeaderUiState state, SequenceCallbacks callbacks, Function1 onAction, int changed, int defaultMask) {
        this.$modifier = modifier;
        this.$state = state;
        this.$callbacks = callbacks;
        this.$onAction = onAction;
        this.$$changed = changed;
        this.$$default = defaultMask;
    }

    public final void invoke(Composer composer, int changed) {
        // The incoming changed argument is not used. Arguments keep the order SequenceAppBarHeader
        // expects, with the modifier first.
        SequenceAppBarHeaderKt.SequenceAppBarHeader(this.$modifier, this.$state, this.$callbacks, this.$onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
