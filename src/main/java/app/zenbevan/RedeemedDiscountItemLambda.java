/*
 * Stores the two ints, the flag and the action for RedeemedDiscountItem. On each invoke it repeats
 * that call with the Composer argument and the stored mask, ORed with 1 and passed through
 * updateChangedFlags.
 */
package app.zenbevan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.features.coupons.ui.components.RedeemedDiscountItemKt;

public final class RedeemedDiscountItemLambda implements Function2 {
    public final int firstNumber;
    public final int secondNumber;
    public final boolean flag;
    public final Function0 action;
    public final int changed;

    /**
     * The third int is the changed mask, not a view argument. The action and flag arrive last, in
     * the reverse of the order the item call uses.
     */
    public RedeemedDiscountItemLambda(int i, int i2, int i3, Function0 function0, boolean z) {
        this.firstNumber = i;
        this.secondNumber = i2;
        this.flag = z;
        this.action = function0;
        this.changed = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        RedeemedDiscountItemKt.RedeemedDiscountItem(this.firstNumber, this.secondNumber, this.flag, this.action, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
