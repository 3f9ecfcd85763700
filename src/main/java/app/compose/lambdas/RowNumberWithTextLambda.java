/*
 * Holds a number, a label and a changed mask, and when given a Composer draws RowNumberWithText
 * with them; the Integer argument is unboxed and then ignored.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.common.RowNumberWithTextKt;

public final class RowNumberWithTextLambda implements Function2 {
    public final int $$changed;
    public final int $label;
    public final int $number;

    public RowNumberWithTextLambda(int number, int label, int changed) {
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
        // Number precedes label in the call, matching the constructor order; swapping them would
        // still compile because both are int.
        RowNumberWithTextKt.RowNumberWithText(number, label, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
