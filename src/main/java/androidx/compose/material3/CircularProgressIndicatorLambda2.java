package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CircularProgressIndicatorLambda2 implements Function2 {
    public final Function0 a;
    public final Modifier b;
    public final long c;
    public final float d;
    public final long e;
    public final int f;
    public final int g;
    public final int h;

    public CircularProgressIndicatorLambda2(Function0 progress, Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap, int changed, int defaults) {
        this.a = progress;
        this.b = modifier;
        this.c = color;
        this.d = strokeWidth;
        this.e = trackColor;
        this.f = strokeCap;
        this.g = changed;
        this.h = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArgument) {
        ((Integer) changedArgument).intValue();
        float ignored = ProgressIndicatorKt.a;
        // Restarts the circular indicator with the captured arguments. The lowest bit is set in
        // the changed flags to force recomposition, and the defaults mask is passed through
        // unchanged so the same parameters fall back to their defaults.
        ProgressIndicatorKt.CircularProgressIndicator_DUhRLBM(this.a, this.b, this.c, this.d, this.e, this.f, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.g | 1), this.h);
        return Unit.INSTANCE;
    }
}
