/*
 * Captures a ColumnScope and change flags; when invoked with a Composer it calls
 * PlanChangeBottomSpacer again in that scope.
 */
package ru.calvovel.android.subscription.confirmchangeplan.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmPlanColumnLambda implements Function2
{
    public final ColumnScope scope;
    public final int changedFlags;

    public ConfirmPlanColumnLambda(ColumnScope scope, int changedFlags)
    {
        this.scope = scope;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // Bit 0 is set on the captured flags before updateChangedFlags; the second invoke argument
        // is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ConfirmChangeSubscriptionPlanLayoutKt.PlanChangeBottomSpacer(scope, (Composer)obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
