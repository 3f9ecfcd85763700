/*
 * Replays GradientWithTitleAndLogoForWithLoyaltyConnection with a captured UI state, three
 * Function0 actions and the original changed flags when invoked with a Composer.
 */
package ru.calvovel.android.bonusannounce.presentation.score;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class GradientTitleLogoLambda implements Function2 {
    public final /* synthetic */ Function0 onFirstAction;
    public final /* synthetic */ BonusScoreUiState state;
    public final /* synthetic */ Function0 onSecondAction;
    public final /* synthetic */ Function0 onThirdAction;
    public final /* synthetic */ int changed;

    /**
     * The state sits second, between the first and second actions, matching the composable's
     * parameter order. Reordering these arguments would hand the composable its actions in a
     * different order.
     */
    public /* synthetic */ GradientTitleLogoLambda(Function0 onFirstAction, BonusScoreUiState bonusScoreUiState, Function0 onSecondAction, Function0 onThirdAction, int changed) {
        this.onFirstAction = onFirstAction;
        this.state = bonusScoreUiState;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags pass through updateChangedFlags after bit 0 is set, so 8 becomes 9. The
        // incoming Integer is not forwarded.
        BonusScoreLayoutKt.GradientWithTitleAndLogoForWithLoyaltyConnection(this.onFirstAction, this.state, this.onSecondAction, this.onThirdAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
