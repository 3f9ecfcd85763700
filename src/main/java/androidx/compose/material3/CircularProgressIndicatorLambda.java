package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the circular progress indicator taking a progress supplier, so progress is
 * read lazily by the callee.
 */
public final class CircularProgressIndicatorLambda implements Function2 {
    public final Function0 a;
    public final Modifier b;
    public final long c;
    public final float d;
    public final long e;
    public final int f;
    public final float g;
    public final int h;
    public final int i;

    /**
     * Colors are packed long values and strokeCap an int code; they are stored unconverted and
     * passed straight back.
     */
    public CircularProgressIndicatorLambda(Function0 progress, Modifier modifier, long color, float strokeWidth, long trackColor,
              int strokeCap, float gapSize, int changedFlags, int changedFlags2) {
        this.a = progress;
        this.b = modifier;
        this.c = color;
        this.d = strokeWidth;
        this.e = trackColor;
        this.f = strokeCap;
        this.g = gapSize;
        this.h = changedFlags;
        this.i = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads the constant only so its file class gets initialized
        float ignored = ProgressIndicatorKt.a;
        // Only the first flag word receives the forced-recompose bit; the second keeps its
        // default-parameter bits.
        ProgressIndicatorKt.CircularProgressIndicator_IyT6zlY(this.a, this.b, this.c, this.d, this.e,
                this.f, this.g, composer, RecomposeScopeImplKt.updateChangedFlags(this.h | 1), this.i);
        return Unit.INSTANCE;
    }
}
