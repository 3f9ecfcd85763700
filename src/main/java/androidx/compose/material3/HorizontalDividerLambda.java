package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for HorizontalDivider. The constructor parameter order differs from the field
 * order, so take care when adding arguments.
 */
public final class HorizontalDividerLambda implements Function2 {
    public final Modifier a;
    public final float b;
    public final long c;
    public final int d;
    public final int e;

    public HorizontalDividerLambda(float thickness, int $changed, int $default, long color, Modifier modifier) {
        this.a = modifier;
        this.b = thickness;
        this.c = color;
        this.d = $changed;
        this.e = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The changed mask gets bit 0 set to force recomposition; the default mask keeps the
        // defaulted parameters as they were.
        DividerKt.HorizontalDivider_9IZ8Weo(this.a, this.b, this.c, composer, RecomposeScopeImplKt.updateChangedFlags(this.d | 1), this.e);
        return Unit.INSTANCE;
    }
}
