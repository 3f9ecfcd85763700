package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the range slider Track, called on the stored SliderDefaults receiver rather
 * than on the shared INSTANCE.
 */
public final class RangeSliderTrackLambda implements Function2 {
    public final float h;
    public final int j;
    public final int k;
    public final SliderColors e;
    public final SliderDefaults a;
    public final boolean d;
    public final float i;
    public final Modifier c;
    public final RangeSliderState b;
    public final Function2 f;
    public final Function3 g;

    public RangeSliderTrackLambda(SliderDefaults sliderDefaults, RangeSliderState rangeSliderState, Modifier modifier, boolean enabled, SliderColors sliderColors, Function2 thumbContent, Function3 trackContent, float activeTrackHeight, float inactiveTrackHeight, int flags, int syntheticFlags) {
        this.a = sliderDefaults;
        this.b = rangeSliderState;
        this.c = modifier;
        this.d = enabled;
        this.e = sliderColors;
        this.f = thumbContent;
        this.g = trackContent;
        this.h = activeTrackHeight;
        this.i = inactiveTrackHeight;
        this.j = flags;
        this.k = syntheticFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        Composer composer = (Composer) firstObject;
        ((Integer) secondObject).intValue();
        RangeSliderState rangeSliderState = this.b;
        Modifier modifier = this.c;
        boolean enabled = this.d;
        SliderColors sliderColors = this.e;
        Function2 thumbContent = this.f;
        Function3 trackContent = this.g;
        float activeTrackHeight = this.h;
        float inactiveTrackHeight = this.i;
        // The OR with 1 forces recomposition; every other changed bit from the first call is kept.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.j | 1);
        SliderDefaults sliderDefaults = SliderDefaults.INSTANCE;
        // Argument order must match Track_4EFweAY_2 exactly, because the boolean, float and
        // function slots are not type-distinct.
        this.a.Track_4EFweAY_2(rangeSliderState, modifier, enabled, sliderColors, thumbContent, trackContent, activeTrackHeight, inactiveTrackHeight, composer, updateChangedFlags, this.k);
        return Unit.INSTANCE;
    }
}
