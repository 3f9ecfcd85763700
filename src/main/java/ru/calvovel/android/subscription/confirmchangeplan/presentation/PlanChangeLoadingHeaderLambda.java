/*
 * Captures a ColumnScope, a title resource id and change flags. When invoked with a Composer, it
 * calls PlanChangeLoadingHeader again in that scope.
 */
package ru.calvovel.android.subscription.confirmchangeplan.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanChangeLoadingHeaderLambda implements Function2
{
    public final ColumnScope scope;
    public final int titleRes;
    public final int changedFlags;

    public PlanChangeLoadingHeaderLambda(ColumnScope scope, int titleRes, int changedFlags)
    {
        this.scope = scope;
        this.titleRes = titleRes;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // Bit 0 is set on the captured flags before updateChangedFlags, and the second invoke
        // argument is unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PlanChangeHeaderKt.PlanChangeLoadingHeader(scope, titleRes, (Composer)obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
