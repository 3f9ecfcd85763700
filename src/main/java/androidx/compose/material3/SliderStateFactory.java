package androidx.compose.material3;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.ClosedFloatingPointRange;

/* Creates a SliderState from the captured arguments. */
public final class SliderStateFactory implements Function0 {
    public final float initialValue;
    public final int steps;
    public final Function0 onValueChangeFinished;
    public final ClosedFloatingPointRange valueRange;

    public SliderStateFactory(float initialValue, int steps, Function0 onValueChangeFinished, ClosedFloatingPointRange valueRange) {
        this.initialValue = initialValue;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.valueRange = valueRange;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Unused read that only forces SliderKt to initialize before the state is built.
        float sliderConstant = SliderKt.a;
        // A new SliderState per call; steps and valueRange are passed through as given, with no
        // checks made here.
        return new SliderState(this.initialValue, steps, onValueChangeFinished, valueRange);
    }
}
