/*
 * Replays KnigolovBlockLayout with a captured BonusScoreUiState, two Function0 actions and the
 * original changed flags when invoked with a Composer.
 */
package ru.calvovel.android.bonusannounce.presentation.score;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class KnigolovBlockLayoutLambda implements Function2 {
    public final /* synthetic */ BonusScoreUiState state;
    public final /* synthetic */ Function0 onFirstAction;
    public final /* synthetic */ Function0 onSecondAction;
    public final /* synthetic */ int changed;

    /**
     * The arguments are stored in the order KnigolovBlockLayout takes them: the state, then the
     * two actions, then the flags.
     */
    public /* synthetic */ KnigolovBlockLayoutLambda(BonusScoreUiState bonusScoreUiState, Function0 onFirstAction, Function0 onSecondAction, int changed) {
        this.state = bonusScoreUiState;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get bit 0 set before normalization, so 0 becomes 1. A first argument
        // that is not a Composer makes the cast throw ClassCastException.
        BonusScoreLayoutKt.KnigolovBlockLayout(this.state, this.onFirstAction, this.onSecondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
