/*
 * Redraws the subscription labels row inside the captured RowScope with the badge flag, active
 * flag and plan type, using the Composer from obj and a mask rebuilt from changedBits.
 */
package app.subscription.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.subscription.common.presentation.compose.view.SubscriptionStatusViewKt;
import ru.calvovel.android.subscription.litres.presentation.model.SubscriptionPlanUiType;

public final class SubscriptionStatusLambda implements Function2 {
    /**
     * Held so that the row call composes into the row scope it was captured from.
     */
    public final RowScope rowScope;
    public final boolean showBadge;
    public final boolean isActive;
    public final SubscriptionPlanUiType planType;
    public final int changedBits;

    public SubscriptionStatusLambda(RowScope rowScope, boolean showBadge, boolean isActive, SubscriptionPlanUiType planType, int changedBits) {
        this.rowScope = rowScope;
        this.showBadge = showBadge;
        this.isActive = isActive;
        this.planType = planType;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // For a changedBits of 6 the call gets updateChangedFlags(7); obj2 is only dereferenced
        // through getClass(), which throws NullPointerException if it is null.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        SubscriptionStatusViewKt.SubscriptionLabelsRow(this.rowScope, this.showBadge, this.isActive, this.planType, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
