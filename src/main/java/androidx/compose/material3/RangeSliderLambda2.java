package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class RangeSliderLambda2 implements Function2 {
    public final RangeSliderState a;
    public final Modifier b;
    public final boolean c;
    public final SliderColors d;
    public final MutableInteractionSource e;
    public final MutableInteractionSource f;
    public final Function3 g;
    public final Function3 h;
    public final Function3 i;
    public final int j;
    public final int k;

    public RangeSliderLambda2(RangeSliderState rangeSliderState, Modifier modifier, boolean enabled, SliderColors sliderColors, MutableInteractionSource startInteractionSource, MutableInteractionSource endInteractionSource, Function3 startThumb, Function3 endThumb, Function3 track, int changed, int defaults) {
        this.a = rangeSliderState;
        this.b = modifier;
        this.c = enabled;
        this.d = sliderColors;
        this.e = startInteractionSource;
        this.f = endInteractionSource;
        this.g = startThumb;
        this.h = endThumb;
        this.i = track;
        this.j = changed;
        this.k = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        ((Integer) changedArgument).intValue();
        float ignored = SliderKt.a;
        // Restarts the range slider with its state, colours, both interaction sources, both thumbs
        // and the track, in constructor order. Swapping the start and end sources or thumbs would
        // attach them to the wrong handle. The changed flags get their lowest bit set to force
        // recomposition.
        SliderKt.RangeSlider(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.j | 1), this.k);
        return Unit.INSTANCE;
    }
}
