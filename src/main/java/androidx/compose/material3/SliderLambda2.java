package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Restart lambda for Slider. It captures value, range and steps as they were and passes them on
 * without checks.
 */
public final class SliderLambda2 implements Function2 {
    public final SliderColors colors;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Function0 onValueChangeFinished;
    public final ClosedFloatingPointRange valueRange;
    public final int steps;
    public final Modifier modifier;
    public final Function1 onValueChange;
    public final float value;
    public final int changed;
    public final int changed1;

    /**
     * The parameter order matches the Slider call in invoke, with the flag words last.
     */
    public SliderLambda2(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange closedFloatingPointRange, int steps, Function0 onValueChangeFinished, SliderColors sliderColors, MutableInteractionSource mutableInteractionSource, int changed, int changed1) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.valueRange = closedFloatingPointRange;
        this.steps = steps;
        this.onValueChangeFinished = onValueChangeFinished;
        this.colors = sliderColors;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float sliderDimension = SliderKt.a;
        // The first word is forced with bit 0 so the restart runs. changed1 carries the default
        // mask unchanged.
        SliderKt.Slider(this.value, this.onValueChange, this.modifier, this.enabled, this.valueRange, this.steps, this.onValueChangeFinished, this.colors, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
