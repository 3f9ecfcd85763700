/*
 * Re-runs ExperimentsTopBar with a captured action and takes the Composer from the caller. The
 * received changed mask is only cast, and the saved mask is used instead.
 */
package ru.calvovel.android.features.experiments.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExperimentsListActionLambda implements Function2 {
    public final Function0 action;
    public final int changedFlags;

    public ExperimentsListActionLambda(Function0 action, int changedFlags) {
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Integer) changedArgument).intValue();
        // With bit 0 set, a saved mask of 0 enters updateChangedFlags as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ExperimentsListScreenKt.ExperimentsTopBar(this.action, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
