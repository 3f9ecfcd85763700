/*
 * Holds the captured arguments for one of two composable calls and replays that call when invoked
 * with a Composer. The constructor used fixes lambdaId: the (int, Long, int) form selects
 * BonusExpirationLayout, and the (Modifier, int, int) form selects humansImage. Both calls share
 * the arg, firstInt and secondInt fields. The two ints mean different things in each branch, so
 * read them together with lambdaId.
 */
package ru.calvovel.android.bonusannounce.presentation.score;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.year.review.ui.YearReviewLargeViewHolderLayoutKt;

public final /* synthetic */ class BonusExpirationLambda implements Function2 {
    public final /* synthetic */ int lambdaId;
    public final /* synthetic */ int firstInt;
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int secondInt;

    public /* synthetic */ BonusExpirationLambda(int firstInt, Long expiration, int secondInt) {
        this.lambdaId = 0;
        this.firstInt = firstInt;
        this.arg = expiration;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.lambdaId;
        int secondInt = this.secondInt;
        int firstInt = this.firstInt;
        Object arg = this.arg;
        // Any id other than 0 falls to the humansImage branch. Only the second constructor sets
        // such an id, and it sets 1.
        switch (id) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // In this branch firstInt is the layout's first argument and secondInt carries the
                // changed flags. Those flags get bit 0 set before updateChangedFlags, so stored
                // flags 4 go in as 5.
                LoyaltyStatusLayoutsKt.BonusExpirationLayout(firstInt, (Long) arg, composer, RecomposeScopeImplKt.updateChangedFlags(secondInt | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                TextStyle textStyle = YearReviewLargeViewHolderLayoutKt.baseTextStyle;
                // The roles swap here: firstInt is the changed-flags word, and secondInt is passed
                // through unchanged as the trailing argument.
                YearReviewLargeViewHolderLayoutKt.humansImage((Modifier) arg, composer2, RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt);
                return Unit.INSTANCE;
        }
    }

    public /* synthetic */ BonusExpirationLambda(Modifier modifier, int firstInt, int secondInt) {
        this.lambdaId = 1;
        this.arg = modifier;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }
}
