package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the stepped LinearProgressIndicator, whose constructor order differs from the
 * call order.
 */
public final class LinearProgressIndicatorLambda2 implements Function2 {
    public final int f;
    public final int g;
    public final long b;
    public final Modifier a;
    public final float e;
    public final int d;
    public final long c;

    /**
     * The constructor takes progress first, but the call takes it last, after steps, so check the
     * field mapping when editing either.
     */
    public LinearProgressIndicatorLambda2(float progress, int steps, int flags, int syntheticFlags, long color, long trackColor, Modifier modifier) {
        this.a = modifier;
        this.b = color;
        this.c = trackColor;
        this.d = steps;
        this.e = progress;
        this.f = flags;
        this.g = syntheticFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        Composer composer = (Composer) firstObject;
        ((Integer) secondObject).intValue();
        Modifier modifier = this.a;
        long color = this.b;
        long trackColor = this.c;
        int steps = this.d;
        float progress = this.e;
        // The force bit is set on the first word only; g keeps the defaulted-parameter mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.f | 1);
        float progressIndicatorValue = ProgressIndicatorKt.a;
        ProgressIndicatorKt.LinearProgressIndicator_rIrjwxo(modifier, color, trackColor, steps, progress, composer, updateChangedFlags, this.g);
        return Unit.INSTANCE;
    }
}
