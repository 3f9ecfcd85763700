/*
 * Repeats the call to SequenceCollapsedAppBarKt.SequenceCollapsedAppBar with the held header
 * state, collapsed flag and back callback whenever Compose invokes it. The boxed Function2 invoke
 * unwraps the Integer and reaches the int overload.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState;

public final class SequenceCollapsedAppBarContent implements Function2<Composer, Integer, Unit> {
    public final boolean $collapsed;
    public final int $mask1;
    public final Function0<Unit> $onBack;
    public final SequenceHeaderUiState $state;

    public SequenceCollapsedAppBarContent(SequenceHeaderUiState state, boolean collapsed, Function0<Unit> onBack, int mask1) {
        this.$state = state;
        this.$collapsed = collapsed;
        this.$onBack = onBack;
        this.$mask1 = mask1;
    }

    public final void invoke(Composer composer, int changed) {
        // The stored mask, with its low bit ORed in and processed by updateChangedFlags, replaces
        // the changed value that Compose passes. That incoming value goes unused.
        SequenceCollapsedAppBarKt.SequenceCollapsedAppBar(this.$state, this.$collapsed, this.$onBack, composer, RecomposeScopeImplKt.updateChangedFlags(this.$mask1 | 1));
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
