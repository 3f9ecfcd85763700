/*
 * Draws the collapsed app bar title by passing the held header state and show-title flag to
 * SequenceCollapsedAppBarKt.TitleText. The call sits inside Compose's skip check and optional
 * tracing. Compose calls it through the boxed Function2 invoke, which unwraps the Integer into the
 * int overload.
 */
package ru.calvovel.android.sequence.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.sequence.ui.stateholders.SequenceHeaderUiState;

public final class CollapsedTitleContent implements Function2<Composer, Integer, Unit> {
    public final boolean $showTitle;
    public final SequenceHeaderUiState $state;

    public CollapsedTitleContent(SequenceHeaderUiState state, boolean showTitle) {
        this.$state = state;
        this.$showTitle = showTitle;
    }

    public final void invoke(Composer composer, int changed) {
        // The body runs unless the low two bits of changed equal 2, meaning bit 1 is set and the
        // force bit is clear. Otherwise skipToGroupEnd keeps the output of the previous run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1474730923, changed, -1, "ru.calvovel.android.sequence.ui.components.SequenceCollapsedAppBar.<anonymous> (SequenceCollapsedAppBar.kt:54)");
            }
            // TitleText gets 0 as its changed flags, so it compares its parameters itself instead
            // of reusing knowledge from this caller.
            SequenceCollapsedAppBarKt.TitleText(this.$state, this.$showTitle, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Composer composer, Integer changed) {
        invoke(composer, changed.intValue());
        return Unit.INSTANCE;
    }
}
