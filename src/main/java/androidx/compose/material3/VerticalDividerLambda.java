package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for VerticalDivider. The constructor takes its parameters in a different order
 * from the fields, so match them by name when you build one.
 */
public final class VerticalDividerLambda implements Function2 {
    public final Modifier a;
    public final float b;
    public final long c;
    public final int d;
    public final int e;

    public VerticalDividerLambda(float thickness, int changed, int defaultMask, long color, Modifier modifier) {
        this.a = modifier;
        this.b = thickness;
        this.c = color;
        this.d = changed;
        this.e = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The color is passed in its packed long form. The changed flags get bit 0 set, and the
        // default mask is forwarded.
        DividerKt.VerticalDivider_9IZ8Weo(this.a, this.b, this.c, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.d | 1), this.e);
        return Unit.INSTANCE;
    }
}
