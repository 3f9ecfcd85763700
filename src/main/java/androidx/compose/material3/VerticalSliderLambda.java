package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for VerticalSlider, keeping the thumb and track slot lambdas so a restart
 * rebuilds the same slider.
 */
public final class VerticalSliderLambda implements Function2 {
    public final boolean c;
    public final MutableInteractionSource f;
    public final Modifier b;
    public final SliderState a;
    public final Function3 g;
    public final boolean d;
    public final Function3 h;
    public final SliderColors e;
    public final int i;
    public final int j;

    public VerticalSliderLambda(SliderState sliderState, Modifier modifier, boolean enabled, boolean reversed,
                SliderColors colors, MutableInteractionSource interactionSource, Function3 thumb,
                Function3 track, int changed, int defaults) {
        a = sliderState;
        b = modifier;
        c = enabled;
        d = reversed;
        e = colors;
        f = interactionSource;
        g = thumb;
        h = track;
        i = changed;
        j = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        changedArg = (Integer)changedArg;
        float ignored = SliderKt.a;
        // Setting bit 0 of the changed mask forces recomposition; the defaults mask in j tells the
        // callee which parameters still take their default values.
        SliderKt.VerticalSlider(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.i | 1)), this.j);
        return Unit.INSTANCE;
    }
}
