/*
 * Replays one of three composable calls when Compose recomposes a scope. The constructor captures
 * four arguments, two change-flag words and a selector. invoke casts the captured arguments to the
 * types the chosen composable expects and calls it again with the Composer it is given. Selector 0
 * redraws a basic alert dialog, 1 the sequence reviews screen, and any other value the
 * info-for-login screen. All captured state is final and set once, so each invocation replays the
 * same arguments.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsScreenKt;
import ru.calvovel.android.sequence.ui.reviews.SequenceReviewsViewModel;
import ru.calvovel.android.sequence.ui.tab.ReviewsTabStateHolder;
import ru.calvovel.android.ui.infoforlogin.di.InfoForLoginScopeHolder;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginScreenKt;
import ru.calvovel.android.ui.infoforlogin.presentation.InfoForLoginViewModel;

/* Recomposition callback for one of several screens, chosen by the selector. */
public final class AlertDialogOrScreenLambda implements Function2 {
    /**
     * Picks the branch in invoke; only 0 and 1 are matched explicitly, so every other value,
     * negative ones included, falls to the info-for-login call.
     */
    public final int selector;
    /**
     * Change flags from the original call; each branch ORs them with 1 before replaying, so a
     * stored 6 reaches updateChangedFlags as 7.
     */
    public final int $$changed;
    /**
     * Second flags word, passed through unchanged as the last argument of whichever composable is
     * called.
     */
    public final int $$changed1;
    /**
     * The four captured arguments have no fixed type; their meaning depends on selector, and a
     * wrong pairing fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Parameter order differs from field declaration order: the two flag words and the selector
     * come last here.
     */
    public AlertDialogOrScreenLambda(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, int changed, int changed1, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Function0 function0 = (Function0) this.firstArg;
                Modifier modifier = (Modifier) this.secondArg;
                DialogProperties dialogProperties = (DialogProperties) this.thirdArg;
                Function2 function2 = (Function2) this.fourthArg;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                float f = AlertDialogKt.getDialogMinWidth();
                // Setting the low bit before updateChangedFlags is the same derivation each branch
                // applies to its flags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int changed1 = this.$$changed1;
                AlertDialogKt.BasicAlertDialog(function0, modifier, dialogProperties, function2, composer, updateChangedFlags, changed1);
                return Unit.INSTANCE;
            case 1:
                Scope scope = (Scope) this.firstArg;
                Function1 function1 = (Function1) this.secondArg;
                ReviewsTabStateHolder reviewsTabStateHolder = (ReviewsTabStateHolder) this.thirdArg;
                SequenceReviewsViewModel sequenceReviewsViewModel = (SequenceReviewsViewModel) this.fourthArg;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int changed2 = this.$$changed1;
                SequenceReviewsScreenKt.SequenceReviewsScreen(scope, function1, reviewsTabStateHolder, sequenceReviewsViewModel, composer2, updateChangedFlags2, changed2);
                return Unit.INSTANCE;
            // Covers selector 2 and any other unmatched value.
            default:
                ComposeFeatureNavigator composeFeatureNavigator = (ComposeFeatureNavigator) this.firstArg;
                InfoForLoginViewModel infoForLoginViewModel = (InfoForLoginViewModel) this.secondArg;
                InfoForLoginScopeHolder infoForLoginScopeHolder = (InfoForLoginScopeHolder) this.thirdArg;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.fourthArg;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                InfoForLoginScreenKt.InfoForLoginScreen(composeFeatureNavigator, infoForLoginViewModel, infoForLoginScopeHolder, lifecycleOwner, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
                return Unit.INSTANCE;
        }
    }
}
