/*
 * Captures a plan index and change flags; when invoked with a Composer it calls
 * ConfirmChangeSubscriptionPlanLoading again with that index.
 */
package ru.calvovel.android.subscription.confirmchangeplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfirmPlanSimpleLambda implements Function2
{
    public final int planIndex;
    public final int changedFlags;
    public ConfirmPlanSimpleLambda(int planIndex, int changedFlags)
    {
        this.planIndex = planIndex;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // Bit 0 is set on the captured flags and adjusted by updateChangedFlags; the second invoke
        // argument is ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ConfirmChangeSubscriptionPlanLayoutKt.ConfirmChangeSubscriptionPlanLoading(planIndex, (Composer)obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
