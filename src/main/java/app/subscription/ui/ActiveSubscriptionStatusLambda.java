/*
 * A stored callback that redraws the active-subscription status view with the model and the two
 * flags captured at construction. The runtime supplies the Composer in obj. The changed mask
 * handed on is rebuilt from the captured changedBits, not taken from obj2.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionStatusViewKt;
import ru.calvovel.android.subscription.common.presentation.model.SubscriptionStatusUiModel;

public final class ActiveSubscriptionStatusLambda implements Function2 {
    public final SubscriptionStatusUiModel.Active activeStatus;
    public final boolean isAutoRenew;
    public final boolean isTrial;
    public final int changedBits;

    public ActiveSubscriptionStatusLambda(SubscriptionStatusUiModel.Active active, boolean isAutoRenew, boolean isTrial, int changedBits) {
        this.activeStatus = active;
        this.isAutoRenew = isAutoRenew;
        this.isTrial = isTrial;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set before updateChangedFlags adjusts the mask, so a captured 4 goes in as
        // updateChangedFlags(5). The cast above still throws ClassCastException if obj2 is not an
        // Integer.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        SubscriptionStatusViewKt.ActiveSubscriptionStatusView(this.activeStatus, this.isAutoRenew, this.isTrial, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
