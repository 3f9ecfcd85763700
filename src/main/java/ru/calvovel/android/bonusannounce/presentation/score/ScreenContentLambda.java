/*
 * Replays one of two two-argument composables selected by lambdaId. Id 0 runs BonusScoreScreen
 * with a BonusScoreViewModel and a ScrollState, and any other id runs NewBookmarkDialog with a
 * PdfBookPositionDomain and PdfReaderCallbacks. Each branch casts firstArg and secondArg to those
 * types, so they must be stored in the order the chosen composable expects.
 */
package ru.calvovel.android.bonusannounce.presentation.score;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.feature.pdfreader.ui.PdfReaderCallbacks;
import ru.calvovel.android.feature.pdfreader.ui.PdfReaderLayoutKt;
import ru.calvovel.android.pdfposition.domain.PdfBookPositionDomain;

public final /* synthetic */ class ScreenContentLambda implements Function2 {
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ Object firstArg;
    public final /* synthetic */ int changed;
    public final /* synthetic */ Object secondArg;

    /**
     * The constructor takes (changed, firstArg, lambdaId, secondArg), an order unlike the fields.
     * Swapping the id and the flags would select the wrong branch and pass the wrong flags.
     */
    public /* synthetic */ ScreenContentLambda(int changed, Object firstArg, int lambdaId, Object secondArg) {
        this.lambdaId = lambdaId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 is ORed into the stored flags and the result is normalized by
                // updateChangedFlags, so a stored 0 goes in as 1.
                BonusScoreScreenKt.BonusScoreScreen((BonusScoreViewModel) this.firstArg, (ScrollState) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // This branch serves every id except 0, casting firstArg to PdfBookPositionDomain
                // and secondArg to PdfReaderCallbacks.
                PdfReaderLayoutKt.NewBookmarkDialog((PdfBookPositionDomain) this.firstArg, (PdfReaderCallbacks) this.secondArg, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
