/*
 * Content lambda that draws SystemBrightnessIcon for the given State. It remembers a Function0
 * built from the callback and the state across recompositions and rebuilds it only when either
 * input changes, so the icon receives the same instance between passes.
 */
package app.reader.settings;

import androidx.compose.material3.a7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.reader.readernew.additional.settings.ui.components.BrightnessSliderKt;

public final class BrightnessSliderContent implements Function2 {
    public final State state;
    public final Function1 callback;

    public BrightnessSliderContent(State state, Function1 callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs unless the low two bits of the mask equal 2 and the composer chooses to
        // skip. For example, a mask of 2 yields false and 0, which allows skipping, while a mask
        // of 3 yields true. When it skips, skipToGroupEnd keeps the earlier output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(261085549, intValue, -1, "ru.calvovel.android.reader.readernew.additional.settings.ui.components.BrightnessSlider.<anonymous> (BrightnessSlider.kt:41)");
            }
            Function1 function1 = this.callback;
            // The non-short-circuit | makes both changed() calls run. Each one compares its
            // argument with the stored value and records it, so skipping the second would leave a
            // stale value for the next pass.
            boolean changed = composer.changed(function1) | composer.changed(this.state);
            Object remembered = composer.rememberedValue();
            // The value is rebuilt on first composition, when the slot still holds the empty
            // marker, or when either input changed.
            if (changed || remembered == Composer.Companion.getEmpty()) {
                remembered = new a7_2(6, function1, this.state);
                composer.updateRememberedValue(remembered);
            }
            BrightnessSliderKt.SystemBrightnessIcon(this.state, (Function0) remembered, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
