/*
 * Restart block that re-runs ExperimentValuesDialog with the captured experiment, dismiss handler
 * and value-change handler.
 */
package ru.calvovel.android.features.experiments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.features.experiments.model.RemoteConfigExperiment;

public final class ExperimentValuesDialogLambda implements Function2 {
    public final int changed;
    /**
     * Held as the general RemoteConfigExperiment type; the dialog receives it without narrowing.
     */
    public final RemoteConfigExperiment experiment;
    public final Function0 onDismiss;
    public final Function1 onValueChange;

    public ExperimentValuesDialogLambda(RemoteConfigExperiment experiment, Function0 onDismiss, Function1 onValueChange, int changed) {
        this.experiment = experiment;
        this.onDismiss = onDismiss;
        this.onValueChange = onValueChange;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Neither handler is called here; both are passed on, and the incoming int is replaced by
        // the captured flags with the lowest bit set, then passed through updateChangedFlags.
        ExperimentValuesDialogKt.ExperimentValuesDialog(this.experiment, this.onDismiss, this.onValueChange, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
