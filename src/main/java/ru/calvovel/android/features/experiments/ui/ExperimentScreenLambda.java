/*
 * Restart block shared by three composables, each given two captured arguments plus the Compose
 * changed flags. It runs the string experiment dialog body for classId 0, the
 * unfreeze-subscription subtitle for 1, and the checkout completion root layout for any other
 * value. Arguments are held as Object and cast in the chosen branch.
 */
package ru.calvovel.android.features.experiments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.checkout.parts.completion.presentation.compose.CheckoutCompletionCallbacks;
import ru.calvovel.android.checkout.parts.completion.presentation.compose.layout.CheckoutCompletionRootLayoutKt;
import ru.calvovel.android.checkout.parts.completion.presentation.viewmodel.CheckoutCompletionUiState;
import ru.calvovel.android.core.models.subscription.unfreeze.UnfreezeSubscriptionNavigationSource;
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment;
import ru.calvovel.android.subsciption.unfreeze.presentation.UnfreezeSubscriptionContentKt;

public final class ExperimentScreenLambda implements Function2 {
    public final int classId;
    public final int changed;
    public final Object firstArgument;
    public final Object secondArgument;

    /**
     * The constructor order is changed, firstArgument, classId, secondArgument, unlike the field
     * order; both ints are positional, so swapping them silently changes the branch.
     */
    public ExperimentScreenLambda(int changed, Object firstArgument, int classId, Object secondArgument) {
        this.classId = classId;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Any value other than 0 or 1, for example 7, reaches the checkout branch, where
        // mismatched arguments throw ClassCastException at the casts.
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // firstArgument must be a StringExperiment and secondArgument a Function1; both
                // are passed on without being called, and the flags get the lowest bit set before
                // updateChangedFlags.
                ExperimentValuesDialogKt.stringDialogContent((RemoteConfigExperiment.StringExperiment) this.firstArgument, (Function1) this.secondArgument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // In this branch the two slots must hold a String and an
                // UnfreezeSubscriptionNavigationSource.
                UnfreezeSubscriptionContentKt.subtitle((String) this.firstArgument, (UnfreezeSubscriptionNavigationSource) this.secondArgument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CheckoutCompletionRootLayoutKt.CheckoutCompletionRootLayout((CheckoutCompletionUiState) this.firstArgument, (CheckoutCompletionCallbacks) this.secondArgument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
