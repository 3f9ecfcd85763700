/*
 * Captures the data state, callbacks and an isChanged flag. When invoked with a Composer, it calls
 * ConfirmChangeSubscriptionPlanContent again with them unchanged.
 */
package ru.calvovel.android.subscription.confirmchangeplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanUiState;

public final class ConfirmPlanDataLambda implements Function2
{
    public final ConfirmChangeSubscriptionPlanUiState.Data data;
    public final ConfirmChangeSubscriptionPlanCallbacks callbacks;
    public final boolean isChanged;
    public final int changedFlags;
    public ConfirmPlanDataLambda(ConfirmChangeSubscriptionPlanUiState.Data data, ConfirmChangeSubscriptionPlanCallbacks callbacks, boolean isChanged, int changedFlags)
    {
        this.data = data;
        this.callbacks = callbacks;
        this.isChanged = isChanged;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // Only changedFlags is altered: bit 0 is set and the result goes through
        // updateChangedFlags. isChanged is a separate argument to the content and is passed as
        // stored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ConfirmChangeSubscriptionPlanLayoutKt.ConfirmChangeSubscriptionPlanContent(data, callbacks, isChanged, (Composer)obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
