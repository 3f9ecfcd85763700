package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Re-runs SliderDefaults.Track with the captured arguments on recomposition. */
public final class RangeSliderTrackLambda2 implements Function2 {
    public final SliderColors colors;
    public final boolean enabled;
    public final Modifier modifier;
    public final RangeSliderState state;
    public final SliderDefaults sliderDefaults;
    /**
     * Changed-flags from the original call; bit 0 is forced on when re-running so the
     * recomposition is treated as forced.
     */
    public final int changed;
    /**
     * Default-argument mask passed unchanged so parameters left at their defaults stay defaulted
     * on re-run.
     */
    public final int defaultFlags;

    public RangeSliderTrackLambda2(SliderDefaults sliderDefaults, RangeSliderState rangeSliderState, Modifier modifier, SliderColors sliderColors, boolean enabled, int changed, int defaultFlags) {
        this.sliderDefaults = sliderDefaults;
        this.state = rangeSliderState;
        this.modifier = modifier;
        this.colors = sliderColors;
        this.enabled = enabled;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        SliderDefaults defaults = SliderDefaults.INSTANCE;
        // OR with 1 sets the force bit, and updateChangedFlags adjusts the stored flags so the
        // captured arguments are not assumed unchanged.
        this.sliderDefaults.Track(this.state, this.modifier, this.colors, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
