package ru.calvovel.android.sequence.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState;

/**
 * Re-runs SequenceCollapsedAppBarKt.TitleText with the held header state and show-title flag each
 * time Compose calls it, the boxed invoke forwarding to the int overload. Unlike
 * CollapsedTitleContent, which passes 0, it forwards its stored flags.
 */
public final class TitleTextContent implements Function2<Composer, Integer, Unit> {
    public final int $$changed;
    public final boolean $showTitle;
    public final SequenceHeaderUiState $state;

    public TitleTextContent(SequenceHeaderUiState state, boolean showTitle, int changed) {
        this.$state = state;
        this.$showTitle = showTitle;
        this.$$changed = changed;
    }

    public final void invoke(Composer composer, int changed) {
        // The stored flags, with the low bit set and run through updateChangedFlags, take the
        // place of the unused incoming changed value.
        SequenceCollapsedAppBarKt.TitleText(this.$state, this.$showTitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
