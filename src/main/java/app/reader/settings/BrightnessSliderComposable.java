/*
 * Restart lambda for BrightnessSlider. It keeps two State values, the action callback, the
 * modifier and both Compose bitmasks from the original call, and on invoke re-runs that call with
 * the Composer it is given.
 */
package app.reader.settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.settings.ui.components.BrightnessSliderKt;

public final class BrightnessSliderComposable implements Function2 {
    public final State firstState;
    public final State secondState;
    public final Function1 onAction;
    public final Modifier modifier;
    public final int changed;
    /**
     * Default-argument mask, which is forwarded unaltered to the restarted call.
     */
    public final int defaults;

    public BrightnessSliderComposable(State firstState, State secondState, Function1 onAction, Modifier modifier, int changed, int defaults) {
        this.firstState = firstState;
        this.secondState = secondState;
        this.onAction = onAction;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the changed mask gets bit 0 set, which forces recomposition. The Integer supplied
        // by the runtime is ignored.
        BrightnessSliderKt.BrightnessSlider(this.firstState, this.secondState, this.onAction, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
