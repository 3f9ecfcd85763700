/*
 * Replays one of two composables with a stored action and changed flags, chosen by lambdaId: 0
 * calls WriteReplyForCommentTopAppBar and any other value calls ChangeSubscriptionPlanLoading.
 */
package ru.calvovel.android.reviews.ui.compose.reply;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.changeplan.presentation.ChangeSubscriptionPlanLayoutKt;

public final class SwitchableComposeLambda implements Function2 {
    public final int lambdaId;
    public final Function0 action;
    public final int changedFlags;

    /**
     * Arguments come in a different order from the fields: changedFlags, then lambdaId, then
     * action.
     */
    public SwitchableComposeLambda(int changedFlags, int lambdaId, Function0 action) {
        this.lambdaId = lambdaId;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.lambdaId) {
            case 0:
                // The incoming integer is ignored; the stored flags with bit 1 set go through
                // updateChangedFlags before being passed on.
                WriteReplyForCommentLayoutKt.WriteReplyForCommentTopAppBar(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ChangeSubscriptionPlanLayoutKt.ChangeSubscriptionPlanLoading(this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
