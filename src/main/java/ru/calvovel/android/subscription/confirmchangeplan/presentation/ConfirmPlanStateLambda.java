/*
 * Captures the whole UI state rather than only its data, with callbacks and an isChanged flag.
 * When invoked with a Composer, it calls ConfirmChangeSubscriptionPlanStateContent again.
 */
package ru.calvovel.android.subscription.confirmchangeplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.confirmchangeplan.ConfirmChangeSubscriptionPlanUiState;

public final class ConfirmPlanStateLambda implements Function2
{
    public final ConfirmChangeSubscriptionPlanUiState uiState;
    public final ConfirmChangeSubscriptionPlanCallbacks callbacks;
    public final boolean isChanged;
    public final int changedFlags;
    public ConfirmPlanStateLambda(ConfirmChangeSubscriptionPlanUiState uiState, ConfirmChangeSubscriptionPlanCallbacks callbacks, boolean isChanged, int changedFlags)
    {
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.isChanged = isChanged;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        // Bit 0 is set on changedFlags before updateChangedFlags; uiState, callbacks and isChanged
        // reach the composable exactly as captured, and the second invoke argument is unused.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ConfirmChangeSubscriptionPlanLayoutKt.ConfirmChangeSubscriptionPlanStateContent(uiState, callbacks, isChanged, (Composer)obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
