/*
 * Replays LoyaltyProgramStateLayout with a captured BonusScoreUiState, two Function0 actions and
 * the original changed flags once a Composer is supplied.
 */
package ru.calvovel.android.bonusannounce.presentation.score;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class LoyaltyProgramStateLambda implements Function2 {
    public final /* synthetic */ BonusScoreUiState state;
    public final /* synthetic */ Function0 onFirstAction;
    public final /* synthetic */ Function0 onSecondAction;
    public final /* synthetic */ int changed;

    /**
     * The state comes first, and the two actions follow in the order LoyaltyProgramStateLayout
     * receives them.
     */
    public /* synthetic */ LoyaltyProgramStateLambda(BonusScoreUiState bonusScoreUiState, Function0 onFirstAction, Function0 onSecondAction, int changed) {
        this.state = bonusScoreUiState;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags, not the incoming Integer, are forwarded after bit 0 is ORed in and
        // updateChangedFlags is applied. For example, 2 becomes 3 before normalization.
        LoyaltyStatusLayoutsKt.LoyaltyProgramStateLayout(this.state, this.onFirstAction, this.onSecondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
