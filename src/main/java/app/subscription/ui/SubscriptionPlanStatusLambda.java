/*
 * Redraws the grace-period subscription status view from the captured active flag and plan type,
 * using the Composer from obj.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionStatusViewKt;
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType;

public final class SubscriptionPlanStatusLambda implements Function2 {
    public final boolean isActive;
    public final SubscriptionPlanUiType planType;
    public final int changedBits;

    public SubscriptionPlanStatusLambda(boolean isActive, SubscriptionPlanUiType planType, int changedBits) {
        this.isActive = isActive;
        this.planType = planType;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // changedBits gets bit 0 set before updateChangedFlags, so 4 becomes
        // updateChangedFlags(5); the value in obj2 is not forwarded.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        SubscriptionStatusViewKt.GraceSubscriptionStatusView(this.isActive, this.planType, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
