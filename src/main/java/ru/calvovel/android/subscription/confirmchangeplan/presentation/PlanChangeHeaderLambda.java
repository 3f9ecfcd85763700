/*
 * Captures a ColumnScope, a plan index, three booleans and change flags. When invoked with a
 * Composer, it calls PlanChangeHeader again in that scope.
 */
package ru.calvovel.android.subscription.confirmchangeplan.presentation;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlanChangeHeaderLambda implements Function2
{
    public final ColumnScope scope;
    public final int planIndex;
    public final boolean isPrimary;
    public final boolean isSecondary;
    public final boolean isEnabled;
    public final int changedFlags;

    public PlanChangeHeaderLambda(ColumnScope scope, int planIndex, boolean showButton, boolean isSecondary, boolean isEnabled, int changedFlags)
    {
        this.scope = scope;
        this.planIndex = planIndex;
        // The constructor parameter showButton is stored as isPrimary. PlanChangeHeader takes the
        // booleans by position, in the order isPrimary, isSecondary, isEnabled, so reordering them
        // changes which flag each argument gets.
        this.isPrimary = showButton;
        this.isSecondary = isSecondary;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // Bit 0 is set on changedFlags before updateChangedFlags; the second invoke argument is
        // ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        PlanChangeHeaderKt.PlanChangeHeader(scope, planIndex, isPrimary, isSecondary, isEnabled, (Composer)obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
