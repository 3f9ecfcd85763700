package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.ClosedFloatingPointRange;

/**
 * Restart lambda for RangeSlider: it holds every argument of one call so the runtime can call it
 * again with the same values when recomposing this scope.
 */
public final class RangeSliderLambda implements Function2 {
    public final int n;
    public final int o;
    public final ClosedFloatingPointRange a;
    public final Function1 b;
    public final Modifier c;
    public final boolean d;
    public final ClosedFloatingPointRange e;
    public final Function0 f;
    public final SliderColors g;
    public final MutableInteractionSource h;
    public final MutableInteractionSource i;
    public final Function3 j;
    public final Function3 k;
    public final Function3 l;
    public final int m;
    public final int p;

    /**
     * Constructor order is the call order, but the packed flag ints are stored after the other
     * fields.
     */
    public RangeSliderLambda(ClosedFloatingPointRange value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange valueRange, Function0 onValueChangeFinished, SliderColors colors, MutableInteractionSource startInteractionSource, MutableInteractionSource endInteractionSource, Function3 startThumb, Function3 endThumb, Function3 track, int steps, int changed, int changed1, int defaultMask) {
        this.a = value;
        this.b = onValueChange;
        this.c = modifier;
        this.d = enabled;
        this.e = valueRange;
        this.f = onValueChangeFinished;
        this.g = colors;
        this.h = startInteractionSource;
        this.i = endInteractionSource;
        this.j = startThumb;
        this.k = endThumb;
        this.l = track;
        this.m = steps;
        this.n = changed;
        this.o = changed1;
        this.p = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Reading this static field forces SliderKt to be initialized before RangeSlider runs; the
        // value itself is not used.
        float ignored = SliderKt.a;
        // Only the first flag word gets bit 0 set, which asks the runtime to treat this as a
        // forced call; the second word is passed through updateChangedFlags unchanged, and the
        // default mask is passed as is.
        SliderKt.RangeSlider(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, this.m, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.n | 1), RecomposeScopeImplKt.updateChangedFlags(this.o), this.p);
        return Unit.INSTANCE;
    }
}
