/*
 * Replays one SliderValueEffect call as a restart block. The captured value-change callback, value
 * range, slider range, value state and fraction are passed back unchanged on each invoke, along
 * with the Composer handed in. The second invoke argument is ignored, and the flags come only from
 * the captured changedFlags.
 */
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderLambda implements Function2 {
    public final Function1 onValueChange;
    public final ClosedFloatingPointRange valueRange;
    public final ClosedFloatingPointRange sliderRange;
    public final MutableState valueState;
    /**
     * fraction is a primitive captured once, so later invokes repeat the same number. Only
     * valueState can reflect newer values.
     */
    public final float fraction;
    public final int changedFlags;

    public SliderLambda(Function1 onValueChange, ClosedFloatingPointRange valueRange, ClosedFloatingPointRange sliderRange, MutableState valueState, float fraction, int changedFlags) {
        this.onValueChange = onValueChange;
        this.valueRange = valueRange;
        this.sliderRange = sliderRange;
        this.valueState = valueState;
        this.fraction = fraction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        float dimension = SliderKt.sliderDimension;
        // valueRange and sliderRange are passed as separate arguments and must not be swapped.
        // changedFlags has bit 0 set before updateChangedFlags sees it, so a captured 6 goes in as
        // 7.
        SliderKt.SliderValueEffect(this.onValueChange, valueRange, sliderRange, valueState, fraction, (Composer) composerArg,
                RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
        return Unit.INSTANCE;
    }
}
