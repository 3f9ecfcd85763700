/*
 * Captures a number and a changed mask, and when invoked with a Composer draws NumberInCircle for
 * that number, ignoring the Integer argument apart from unboxing it.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.common.NumberInCircleKt;

public final class NumberInCircleLambda implements Function2 {
    public final int $$changed;
    public final int $number;

    public NumberInCircleLambda(int number, int changed) {
        this.$number = number;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit of the captured mask is set before updateChangedFlags adjusts it; for
        // example, a mask of 4 becomes 5.
        NumberInCircleKt.NumberInCircle(this.$number, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
