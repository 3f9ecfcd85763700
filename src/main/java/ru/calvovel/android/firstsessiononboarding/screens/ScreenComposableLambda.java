/*
 * Calls one of three composables from different features, using captured arguments typed as Object
 * and cast back at call time. The constructor's lambdaId picks the target: 0 lays out the
 * onboarding phone screen, 1 draws the follows person filter row, and every other value draws the
 * purchase congratulation advantages block. All three receive the Composer passed to invoke and
 * the captured changed mask with its lowest bit set.
 */
package ru.calvovel.android.firstsessiononboarding.screens;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableSet;

import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingCallbacks;
import ru.calvovel.android.firstsessiononboarding.viewmodel.OnboardingScreenStateUi;
import ru.calvovel.android.follows.ui.components.FollowsFilterRowKt;
import ru.calvovel.android.subscription.congratulation.PurchaseCongratulationType;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationCallbacks;
import ru.calvovel.android.subscription.congratulation.presentation.PurchaseCongratulationLayoutKt;

// One class shared by several composable lambdas; $lambdaId selects which one runs.
public final class ScreenComposableLambda implements Function2 {
    public final int $changed;
    /**
     * Like $state and $widgetCapture, this field holds a different type per lambdaId: an
     * OnboardingCallbacks for 0, a Function1 for 1 and a PurchaseCongratulationType otherwise.
     */
    public final Object $eventsListener;
    public final int $lambdaId;
    public final Object $state;
    public final Object $widgetCapture;

    /**
     * Arguments are stored untyped, so a mismatch between lambdaId and the objects supplied shows
     * up only inside invoke, as a ClassCastException.
     */
    public ScreenComposableLambda(Object widgetCapture, Object state, Object eventsListener, int changed, int lambdaId) {
        this.$lambdaId = lambdaId;
        this.$widgetCapture = widgetCapture;
        this.$state = state;
        this.$eventsListener = eventsListener;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int lambdaId = this.$lambdaId;
        int changed = this.$changed;
        Object eventsListener = this.$eventsListener;
        Object state = this.$state;
        Object widgetCapture = this.$widgetCapture;
        switch (lambdaId) {
            case 0:
                Composer onboardingComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                OnboardingScreenKt.PhoneLayoutConfiguration((Modifier) widgetCapture, (OnboardingScreenStateUi) state, (OnboardingCallbacks) eventsListener, onboardingComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer followsComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                FollowsFilterRowKt.FollowsPersonFilterRow((ImmutableSet) widgetCapture, (Function0) state, (Function1) eventsListener, followsComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            // Any lambdaId other than 0 or 1 lands here, including negative values, and
            // widgetCapture is treated as the ColumnScope receiver of AdvantagesBlock.
            default:
                Composer congratulationComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                PurchaseCongratulationLayoutKt.AdvantagesBlock((ColumnScope) widgetCapture, (PurchaseCongratulationCallbacks) state, (PurchaseCongratulationType) eventsListener, congratulationComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
