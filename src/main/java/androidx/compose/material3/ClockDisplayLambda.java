package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Recomposition callback for the time picker content. */
public final class ClockDisplayLambda implements Function2 {
    public final TimePickerState $state;
    public final TimePickerColors $timePickerColors;
    public final int $$changed;

    public ClockDisplayLambda(TimePickerState timePickerState, TimePickerColors timePickerColors, int changed) {
        this.$state = timePickerState;
        this.$timePickerColors = timePickerColors;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Reading the field only loads TimePickerKt; the value is unused.
        float f = TimePickerKt.a;
        // Bit 1 forces the restarted call to run instead of being skipped as unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        TimePickerKt.b(this.$state, this.$timePickerColors, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
