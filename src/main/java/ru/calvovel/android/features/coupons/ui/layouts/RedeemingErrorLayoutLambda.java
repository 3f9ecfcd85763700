/*
 * Restart block that re-runs RedeemingErrorLayout in its column scope with the captured error flag
 * and retry handler.
 */
package ru.calvovel.android.features.coupons.ui.layouts;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RedeemingErrorLayoutLambda implements Function2 {
    public final int changed;
    public final ColumnScope columnScope;
    public final boolean isError;
    /**
     * The handler is only passed on and is not invoked here.
     */
    public final Function0 onRetryButtonClick;

    public RedeemingErrorLayoutLambda(ColumnScope columnScope, boolean isError, Function0 onRetryButtonClick, int changed) {
        this.columnScope = columnScope;
        this.isError = isError;
        this.onRetryButtonClick = onRetryButtonClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The isError flag and the handler are the values captured at construction, so a later run
        // uses them unchanged; the flags get the forced-run bit before updateChangedFlags.
        RedeemingErrorLayoutKt.RedeemingErrorLayout(this.columnScope, this.isError, this.onRetryButtonClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
