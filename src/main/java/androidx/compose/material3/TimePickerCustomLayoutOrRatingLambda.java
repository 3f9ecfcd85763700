package androidx.compose.material3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthLayoutKt;
import ru.calvovel.android.auth.presentation.start.tabauth.TabAuthMethodUi;
import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreHostFragment;
import ru.calvovel.android.bonusannounce.presentation.score.BonusScoreUiState;
import ru.calvovel.android.user.mybooks.presentation.view.FollowReviewBlockKt;

/**
 * Restart lambda for four composables, picked by a; invoke(composer, int) calls the chosen one
 * again with the captured arguments.
 */
public final class TimePickerCustomLayoutOrRatingLambda implements Function2 {
    // Selects which lambda body invoke runs.
    public final int a;

    /**
     * First captured argument; its type depends on a and is cast in invoke.
     */
    public final Object c;

    public final Object d;

    public final Object e;

    // Changed flags passed on to the composable.
    public final int b;

    /**
     * Arguments are stored in their own order, not in parameter order: caseIndex becomes a and
     * changedFlags becomes b.
     */
    public TimePickerCustomLayoutOrRatingLambda(Object firstArg, Object secondArg, Object thirdArg, int changedFlags, int caseIndex) {
        this.a = caseIndex;
        this.c = firstArg;
        this.d = secondArg;
        this.e = thirdArg;
        this.b = changedFlags;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (a) {
            case 0: {
                // The Integer argument is unboxed and ignored; the flags come from b, not from the
                // caller.
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                Function2<Composer, Integer, Unit> horizontalContent = (Function2<Composer, Integer, Unit>) c;
                Function2<Composer, Integer, Unit> verticalContent = (Function2<Composer, Integer, Unit>) d;
                Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit> timePicker = (Function3<Function2<? super Composer, ? super Integer, Unit>, Composer, Integer, Unit>) e;
                // Setting bit 0 of the saved flags before updateChangedFlags marks the call as
                // forced, so the composable runs its body instead of skipping.
                TimePickerDialogKt.TimePickerCustomLayout(horizontalContent, verticalContent, timePicker, composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            // A value of a that matches no case (3 or anything else) falls through to the bonus
            // score screen after the switch.
            case 1: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                RowScope followReviewBlockView = (RowScope) c;
                String addLeft = (String) d;
                kotlin.jvm.functions.Function1<String, Unit> onClick = (Function1<String, Unit>) e;
                FollowReviewBlockKt.followReviewRating(followReviewBlockView, addLeft, onClick, $composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) p1;
                ((Integer) p2).getClass();
                Modifier modifier = (Modifier) c;
                TabAuthMethodUi uiData = (TabAuthMethodUi) d;
                kotlin.jvm.functions.Function1<TabAuthMethodUi, Unit> onClickAuthMethodSwitcher = (Function1<TabAuthMethodUi, Unit>) e;
                TabAuthLayoutKt.AuthMethodSwitcher(modifier, uiData, onClickAuthMethodSwitcher, $composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
                return Unit.INSTANCE;
            }
        }
        // Reached for every a other than 0, 1 and 2, so c must hold a BonusScoreHostFragment or
        // the cast throws.
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        BonusScoreHostFragment bonusScoreHostFragment = (BonusScoreHostFragment) c;
        ScrollState scrollState = (ScrollState) d;
        BonusScoreUiState screenState = (BonusScoreUiState) e;
        // The companion is loaded but not used; showScreen is called on the captured fragment
        // instance.
        BonusScoreHostFragment.Companion companion = BonusScoreHostFragment.Companion;
        bonusScoreHostFragment.showScreen(scrollState, screenState, $composer, RecomposeScopeImplKt.updateChangedFlags(this.b | 1));
        return Unit.INSTANCE;
    }

}
