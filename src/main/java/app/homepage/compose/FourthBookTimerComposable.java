/*
 * Keeps a modifier, timer data and two flag words so the FourthBookTimer composable can be
 * re-invoked with the same arguments when its scope restarts.
 */
package app.homepage.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.TimerData;
import ru.calvovel.android.shared.homepage.ui.holders.fourthbook.compose.FourthBookTimerKt;

/** Restarts the FourthBookTimer composable on recomposition. */
public final class FourthBookTimerComposable implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final TimerData $timerData;
    public final int $$changed;
    /**
     * Forwarded unchanged on each restart, while only the changed flags are adjusted.
     */
    public final int $$default;

    public FourthBookTimerComposable(Modifier modifier, TimerData timerData, int i, int i2) {
        this.$modifier = modifier;
        this.$timerData = timerData;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // The Integer argument is unboxed but not used; the lowest bit of the stored changed flags
        // is set and the result passed through updateChangedFlags.
        FourthBookTimerKt.FourthBookTimer(this.$modifier, this.$timerData, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
