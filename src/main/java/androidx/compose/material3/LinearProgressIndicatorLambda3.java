package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LinearProgressIndicator. The constructor takes the ints before the colours
 * and modifier, unlike the field order.
 */
public final class LinearProgressIndicatorLambda3 implements Function2 {
    public final float a;
    public final Modifier b;
    public final long c;
    public final long d;
    public final int e;
    public final int f;
    public final int g;

    public LinearProgressIndicatorLambda3(float progress, int strokeCap, int $changed, int $default, long color, long trackColor, Modifier modifier) {
        this.a = progress;
        this.b = modifier;
        this.c = color;
        this.d = trackColor;
        // Stroke cap is kept as a raw int and passed through without being checked.
        this.e = strokeCap;
        this.f = $changed;
        this.g = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float ignored = ProgressIndicatorKt.a;
        // Bit 0 set on the changed mask; the default mask is kept as it was.
        ProgressIndicatorKt.LinearProgressIndicator__5eSR_E_2(this.a, this.b, this.c, this.d, this.e, composer, RecomposeScopeImplKt.updateChangedFlags(this.f | 1), this.g);
        return Unit.INSTANCE;
    }
}
