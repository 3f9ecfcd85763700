/*
 * Restart block that re-runs one of three composables with two captured arguments: the long
 * experiment dialog body for classId 0, the purchase upsell screen for 1, and the two-column
 * settings section for any other value. Each branch casts the untyped arguments and sets the
 * forced-run bit in the stored flags before updateChangedFlags.
 */
package ru.calvovel.android.features.experiments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.commons.compose.navigation.ComposeFeatureNavigator;
import ru.calvovel.android.core.models.subscription.LitresSubscriptionUpsellArgs;
import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment;
import ru.calvovel.android.reader.readernew.additional.settings.ui.components.TwoColumnsSectionKt;
import ru.calvovel.android.subscription.congratulation.presentation.LitresSubscriptionPurchaseUpsellScreenKt;

public final class ExperimentUpsellLambda implements Function2 {
    public final int classId;
    public final int changed;
    public final Object firstArgument;
    public final Object secondArgument;

    /**
     * Both ints are positional, with changed first and classId third, so building with (0, args,
     * 1, navigator) gives flags 0 and the upsell branch.
     */
    public ExperimentUpsellLambda(int changed, Object firstArgument, int classId, Object secondArgument) {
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
                // The casts throw ClassCastException unless the slots hold a LongExperiment and a
                // Function1.
                ExperimentValuesDialogKt.LongDialogContent((RemoteConfigExperiment.LongExperiment) this.firstArgument, (Function1) this.secondArgument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The upsell arguments and the navigator are passed straight to the screen.
                LitresSubscriptionPurchaseUpsellScreenKt.LitresSubscriptionPurchaseUpsellScreen((LitresSubscriptionUpsellArgs) this.firstArgument, (ComposeFeatureNavigator) this.secondArgument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // firstArgument is passed as the State object rather than its current value, so
                // the section reads the value itself.
                TwoColumnsSectionKt.TwoColumnsSection((State) this.firstArgument, (Function1) this.secondArgument, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
