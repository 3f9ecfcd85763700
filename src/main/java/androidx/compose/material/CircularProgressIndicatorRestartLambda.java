package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes CircularProgressIndicator with its captured modifier, colour,
 * stroke width and flags.
 */
public final class CircularProgressIndicatorRestartLambda implements Function2 {
    public final Modifier a;
    public final long b;
    public final float c;
    public final int d;
    public final int e;

    public CircularProgressIndicatorRestartLambda(float f, int i, int i2, long j, Modifier modifier2) {
        this.a = modifier2;
        this.b = j;
        this.c = f;
        this.d = i;
        this.e = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        float f = ProgressIndicatorKt.a;
        // Bit 0 is set so the recomposition is forced; e passes the defaults mask through
        // unchanged.
        ProgressIndicatorKt.CircularProgressIndicator_aM_cp0Q(this.a, this.b, this.c, composer, RecomposeScopeImplKt.updateChangedFlags(this.d | 1), this.e);
        return Unit.INSTANCE;
    }
}
