/*
 * Supplies the body of a composable content slot that draws BonusScoreLayout from a captured
 * callback, scroll state and observable UI state. Each invocation reads the current value of
 * uiState, so the layout always reflects what the State holds at that moment. When the Composer
 * reports that nothing needs doing, the call is skipped.
 */
package ru.calvovel.android.bonusannounce.presentation.score;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class BonusScoreContentLambda implements Function2 {
    public final /* synthetic */ BonusScoreCallback callback;
    public final /* synthetic */ ScrollState scrollState;
    public final /* synthetic */ State uiState;

    public /* synthetic */ BonusScoreContentLambda(BonusScoreCallback bonusScoreCallback, ScrollState scrollState, State state) {
        this.callback = bonusScoreCallback;
        this.scrollState = scrollState;
        this.uiState = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // The body runs unless the low two flag bits equal 2 and the Composer allows skipping. For
        // flags 2, (2 & 3) == 2, so shouldExecute gets false with bit 0 clear; flags 3 or 0 give
        // true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1646196123, intValue, -1, "ru.calvovel.android.bonusannounce.presentation.score.BonusScoreScreen.<anonymous> (BonusScoreScreen.kt:30)");
            }
            // Calling getValue here, inside composition, ties this block to the State. Passing
            // zero flags tells the layout that nothing is known about whether its arguments
            // changed.
            BonusScoreLayoutKt.BonusScoreLayout(this.callback, this.scrollState, (BonusScoreUiState) this.uiState.getValue(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // A skipped run must still close the current group, and skipToGroupEnd does this by
            // moving past the group's recorded contents.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
