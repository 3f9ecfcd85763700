/*
 * Captures a title resource id and change flags; when invoked with a Composer it calls
 * PlanChangeTitle again with that id.
 */
package ru.calvovel.android.subscription.confirmchangeplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanChangeHeaderInnerLambda implements Function2
{
    public final int titleRes;
    public final int changedFlags;

    public PlanChangeHeaderInnerLambda(int titleRes, int changedFlags)
    {
        this.titleRes = titleRes;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // Bit 0 is set on the captured flags before updateChangedFlags; the second invoke argument
        // is unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PlanChangeHeaderKt.PlanChangeTitle(titleRes, (Composer)obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
