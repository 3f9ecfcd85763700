/*
 * Restart block for three composables picked by classId, each given two captured arguments and the
 * stored changed flags. It runs the boolean experiment dialog body for 0, the
 * purchased-congratulation block for 1, and the subscription management header for any other
 * value. Both arguments are stored untyped and cast inside the branch, so the builder must pair
 * each classId with the matching types.
 */
package ru.calvovel.android.features.experiments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment;
import ru.calvovel.android.shared.homepage.ui.holders.litressubscription.LitresSubscriptionPurchasedCongratsBlockKt;
import ru.calvovel.android.subscription.management.presentation.LitresSubscriptionManagementUiState;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementCallbacks;
import ru.calvovel.android.subscription.management.presentation.compose.LitresSubscriptionManagementHeadersKt;

public final class ExperimentSubscriptionLambda implements Function2 {
    public final int classId;
    public final int changed;
    public final Object firstArgument;
    public final Object secondArgument;

    /**
     * As in the sibling restart blocks, changed comes first and classId third; both are int, so an
     * exchanged pair still compiles but picks the wrong branch.
     */
    public ExperimentSubscriptionLambda(int changed, Object firstArgument, int classId, Object secondArgument) {
        this.classId = classId;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The dialog body gets the BooleanExperiment and a Function1; the incoming int is
                // unboxed and ignored, and the captured flags with the lowest bit set are used
                // instead.
                ExperimentValuesDialogKt.booleanDialogContent((RemoteConfigExperiment.BooleanExperiment) this.firstArgument, (Function1) this.secondArgument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here secondArgument is cast to a boxed Float, alongside a String in
                // firstArgument.
                LitresSubscriptionPurchasedCongratsBlockKt.LitresSubscriptionPurchasedCongratsBlock((String) this.firstArgument, (Float) this.secondArgument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The order flips in this branch: the callbacks come first and the UI state data
                // second.
                LitresSubscriptionManagementHeadersKt.LitresSubscriptionManagementHeader((LitresSubscriptionManagementCallbacks) this.firstArgument, (LitresSubscriptionManagementUiState.Data) this.secondArgument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
