package androidx.compose.material;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ranges.FloatRangeFactory;

/** Forwards a new start value, paired with the fixed end value, to the current range callback. */
public final class SliderValueChangeListener implements Function1 {
    public final State onValueChangeState;
    public final float value;

    public SliderValueChangeListener(float value, State currentOnValueChange) {
        this.onValueChangeState = currentOnValueChange;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        float floatValue = (Float) obj;
        float sliderDimension = SliderKt.a;
        ((Function1) this.onValueChangeState.getValue()).invoke(FloatRangeFactory.rangeTo(floatValue, this.value));
        return Unit.INSTANCE;
    }
}
