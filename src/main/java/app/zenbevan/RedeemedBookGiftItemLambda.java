/*
 * Captures the arguments of RedeemedBookGiftItem and replays that call on each invoke. The replay
 * passes the Composer argument and the stored mask, with its low bit set, through
 * updateChangedFlags.
 */
package app.zenbevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.features.coupons.ui.components.RedeemedBookGiftItemKt;

public final class RedeemedBookGiftItemLambda implements Function2 {
    public final int count;
    public final boolean flag;
    public final Function0 action;
    public final int changed;

    /**
     * The constructor order differs from the call order: it takes count, changed mask, action,
     * then flag, while RedeemedBookGiftItem receives count, flag, then action.
     */
    public RedeemedBookGiftItemLambda(int i, int i2, Function0 function0, boolean z) {
        this.count = i;
        this.flag = z;
        this.action = function0;
        this.changed = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RedeemedBookGiftItemKt.RedeemedBookGiftItem(this.count, this.flag, this.action, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
