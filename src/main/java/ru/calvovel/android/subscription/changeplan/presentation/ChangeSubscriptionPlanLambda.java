/*
 * Captures a UI state, callbacks and two int values so that, when invoked with a Composer, it
 * calls ChangeSubscriptionPlanLayout again with them; the second invoke argument is ignored.
 */
package ru.calvovel.android.subscription.changeplan.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.changeplan.ChangeSubscriptionPlanUiState;

public final class ChangeSubscriptionPlanLambda implements Function2
{
    public final int changedFlags;
    /**
     * Passed through unchanged as the layout's first argument. changedFlags, by contrast, gets bit
     * 0 set and goes through updateChangedFlags, so swapping the two constructor ints would mix
     * them up.
     */
    public final int contentFlags;
    public final ChangeSubscriptionPlanUiState uiState;
    public final ChangeSubscriptionPlanCallbacks callbacks;
    public ChangeSubscriptionPlanLambda(int contentFlags, ChangeSubscriptionPlanUiState uiState, ChangeSubscriptionPlanCallbacks callbacks, int changedFlags)
    {
        this.contentFlags = contentFlags;
        this.uiState = uiState;
        this.callbacks = callbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ChangeSubscriptionPlanLayoutKt.ChangeSubscriptionPlanLayout(contentFlags, uiState, callbacks, (Composer)obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
