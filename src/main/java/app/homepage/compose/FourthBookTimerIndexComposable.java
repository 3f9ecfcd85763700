/*
 * Stores a number and changed flags so the timer's NumberCell composable can be called again with
 * that number when it recomposes.
 */
package app.homepage.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookTimerKt;

/** Restarts the timer number cell composable on recomposition. */
public final class FourthBookTimerIndexComposable implements Function2<Composer, Integer, Unit> {
    public final int $number;
    public final int $$changed;

    public FourthBookTimerIndexComposable(int i, int i2) {
        this.$number = i;
        this.$$changed = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // Sets the lowest bit of the stored flags and passes them through updateChangedFlags; the
        // incoming Integer is only unboxed.
        FourthBookTimerKt.NumberCell(this.$number, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
