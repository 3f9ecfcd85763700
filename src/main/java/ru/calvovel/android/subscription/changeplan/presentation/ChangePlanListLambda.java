/*
 * Captures a plan list, a selected index and change flags; when invoked with a Composer it calls
 * SubscriptionPlansHorizontalLayout again with them, ignoring the second invoke argument.
 */
package ru.calvovel.android.subscription.changeplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.ImmutableList;

public final class ChangePlanListLambda implements Function2
{
    public final ImmutableList items;
    public final int selectedIndex;
    public final int changedFlags;

    public ChangePlanListLambda(ImmutableList items, int selectedIndex, int changedFlags)
    {
        this.selectedIndex = selectedIndex;
        this.items = items;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // Bit 0 is set on the captured flags and the result goes through updateChangedFlags before
        // the call; the constructor takes items first, but the layout receives selectedIndex
        // first.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ChangeSubscriptionPlanLayoutKt.SubscriptionPlansHorizontalLayout(selectedIndex, items, (Composer)obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
