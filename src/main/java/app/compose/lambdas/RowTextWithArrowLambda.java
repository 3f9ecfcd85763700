/*
 * Captures a text value, a click callback and a changed mask, and on invoke draws RowTextWithArrow
 * with them through the supplied Composer, returning Unit.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.bonusannounce.presentation.common.RowTextWithArrowKt;

public final class RowTextWithArrowLambda implements Function2 {
    public final int $$changed;
    public final Function0 $onClick;
    public final int $text;

    /**
     * The constructor takes the mask second and the callback last, unlike the order in which
     * RowTextWithArrow receives them.
     */
    public RowTextWithArrowLambda(int text, int changed, Function0 onClick) {
        this.$text = text;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int text = this.$text;
        // The callback is passed on as stored and is not invoked here.
        RowTextWithArrowKt.RowTextWithArrow(text, this.$onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
