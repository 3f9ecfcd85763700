package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Recomposition callback that redraws the slider with the captured arguments. */
public final class SliderTrackImplLambda implements Function2 {
    /**
     * Receiver on which the slider composable is invoked again when its scope recomposes.
     */
    public final SliderDefaults this$0;
    public final SliderState $state;
    public final float $value;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final SliderColors $colors;
    public final Function2 $thumbContent;
    public final Function3 $trackContent;
    public final float $minValue;
    public final float $maxValue;
    public final boolean $reverseDirection;
    public final boolean $fullWidth;
    /**
     * Change-tracking bits recorded at the original call; they are re-derived rather than passed
     * on raw.
     */
    public final int $$changed;
    /**
     * Marks which parameters were left at their defaults; passed through so those arguments keep
     * their default values on the rerun.
     */
    public final int $$default;

    public SliderTrackImplLambda(SliderDefaults sliderDefaults, SliderState sliderState, float value, Modifier modifier, boolean enabled, SliderColors sliderColors, Function2 thumbContent, Function3 trackContent, float minValue, float maxValue, boolean reverseDirection, boolean fullWidth, int changed, int defaults) {
        this.this$0 = sliderDefaults;
        this.$state = sliderState;
        this.$value = value;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$colors = sliderColors;
        this.$thumbContent = thumbContent;
        this.$trackContent = trackContent;
        this.$minValue = minValue;
        this.$maxValue = maxValue;
        this.$reverseDirection = reverseDirection;
        this.$fullWidth = fullWidth;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        // OR-ing in bit 1 forces the rerun to be treated as changed, so the slider does not skip
        // the recomposition it was scheduled for.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int updateChangedFlags2 = this.$$default;
        // Arguments must stay in the same order as the composable's parameters; swapping
        // same-typed values such as min and max would not be caught by the compiler.
        this.this$0.a(this.$state, this.$value, this.$modifier, this.$enabled, this.$colors, this.$thumbContent, this.$trackContent, this.$minValue, this.$maxValue, this.$reverseDirection, this.$fullWidth, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
