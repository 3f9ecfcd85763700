/*
 * Holds a number, a label and a changed mask, and on invoke draws RowNumberInCircleWithText with
 * them through the given Composer. The Integer argument is only unboxed, so a null value throws
 * before drawing.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.common.RowNumberInCircleWithTextKt;

public final class RowNumberInCircleWithTextLambda implements Function2 {
    public final int $$changed;
    public final int $label;
    public final int $number;

    public RowNumberInCircleWithTextLambda(int number, int label, int changed) {
        this.$number = number;
        this.$label = label;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int number = this.$number;
        int label = this.$label;
        // The mask is or-ed with 1 and then passed through updateChangedFlags, so a mask of 0
        // becomes 1 before adjustment.
        RowNumberInCircleWithTextKt.RowNumberInCircleWithText(number, label, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
