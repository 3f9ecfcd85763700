/*
 * Re-runs BackBlockingAlert with the flag and action captured at construction and takes only the
 * Composer from the caller. The incoming changed mask is only type-checked.
 */
package ru.calvovel.android.features.brivito.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PpdBooleanLayoutLambda implements Function2 {
    public final boolean flag;
    public final Function0 action;
    public final int changedFlags;

    public PpdBooleanLayoutLambda(boolean flag, int changedFlags, Function0 action) {
        this.flag = flag;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArgument, Object changedArgument) {
        Composer composer = (Composer) composerArgument;
        ((Integer) changedArgument).intValue();
        // The captured mask gains bit 0 before conversion, so a stored 0 reaches
        // updateChangedFlags as 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        BriviToLayoutsKt.BackBlockingAlert(this.flag, this.action, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
