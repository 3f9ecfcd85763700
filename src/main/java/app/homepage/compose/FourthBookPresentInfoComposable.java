/*
 * Holds a position and changed flags so the EmptyContainer composable can be called again with the
 * same position when its scope recomposes.
 */
package app.homepage.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookPresentInfoKt;

/** Restarts the present info composable on recomposition. */
public final class FourthBookPresentInfoComposable implements Function2<Composer, Integer, Unit> {
    public final int $position;
    public final int $$changed;

    public FourthBookPresentInfoComposable(int i, int i2) {
        this.$position = i;
        this.$$changed = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // The incoming Integer is unboxed and otherwise unused; the stored flags get their lowest
        // bit set and are passed through updateChangedFlags before EmptyContainer runs.
        FourthBookPresentInfoKt.EmptyContainer(this.$position, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
