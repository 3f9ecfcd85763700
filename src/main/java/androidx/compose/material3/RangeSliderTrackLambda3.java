package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the range slider track, replaying state, colors, thumbs and insets.
 */
public final class RangeSliderTrackLambda3 implements Function2 {
    public final SliderDefaults a;
    public final RangeSliderState b;
    public final float c;
    public final Modifier d;
    public final boolean e;
    public final SliderColors f;
    public final Function2 g;
    public final Function3 h;
    public final float i;
    public final float j;
    public final int k;
    public final int l;

    public RangeSliderTrackLambda3(SliderDefaults defaults, RangeSliderState state, float trackHeight, Modifier modifier,
            boolean enabled, SliderColors colors, Function2 startThumb, Function3 thumb, float startInset, float endInset, int changedFlags,
            int changedFlags2) {
        this.a = defaults;
        this.b = state;
        this.c = trackHeight;
        this.d = modifier;
        this.e = enabled;
        this.f = colors;
        this.g = startThumb;
        this.h = thumb;
        this.i = startInset;
        this.j = endInset;
        this.k = changedFlags;
        this.l = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Reads the singleton only for initialization; the call goes through the captured defaults
        // in a.
        SliderDefaults defaults = SliderDefaults.INSTANCE;
        // The second flag word is passed unchanged since it marks defaulted parameters; only the
        // first gets bit 0.
        this.a.Track_mnvyFg4$material3_2(this.b, this.c, this.d, this.e, this.f, this.g,
                this.h, this.i, this.j, composer, RecomposeScopeImplKt.updateChangedFlags(this.k | 1), this.l);
        return Unit.INSTANCE;
    }
}
