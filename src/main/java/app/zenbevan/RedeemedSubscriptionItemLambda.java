/*
 * Replays SubscriptionLabel with the stored flag, the Composer argument and the stored mask, after
 * its low bit is set and updateChangedFlags is applied. Each invoke returns Unit.
 */
package app.zenbevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.features.coupons.ui.components.RedeemedSubscriptionItemKt;

public final class RedeemedSubscriptionItemLambda implements Function2 {
    public final boolean flag;
    public final int changed;

    public RedeemedSubscriptionItemLambda(boolean z, int i) {
        this.flag = z;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // For a stored mask of 2, this passes updateChangedFlags(3).
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RedeemedSubscriptionItemKt.SubscriptionLabel(this.flag, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
