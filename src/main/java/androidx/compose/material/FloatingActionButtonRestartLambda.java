package androidx.compose.material;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for FloatingActionButton holding its click handler, interaction source, shape,
 * colours, elevation and content.
 */
public final class FloatingActionButtonRestartLambda implements Function2 {
    public final Function0 a;
    public final Modifier b;
    public final MutableInteractionSource c;
    public final Shape d;
    public final long e;
    public final long f;
    public final FloatingActionButtonElevation g;
    public final Function2 h;
    public final int i;
    public final int j;

    public FloatingActionButtonRestartLambda(Function0 function0, Modifier modifier, MutableInteractionSource mutableInteractionSource, Shape shape, long j, long j2, FloatingActionButtonElevation floatingActionButtonElevation, Function2 function2, int i, int i2) {
        this.a = function0;
        this.b = modifier;
        this.c = mutableInteractionSource;
        this.d = shape;
        this.e = j;
        this.f = j2;
        this.g = floatingActionButtonElevation;
        this.h = function2;
        this.i = i;
        this.j = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        float f = FloatingActionButtonKt.a;
        // Setting bit 0 of the changed flags forces the restarted call to execute; j is the
        // defaults mask and is not altered.
        FloatingActionButtonKt.FloatingActionButton_bogVsAg(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.j);
        return Unit.INSTANCE;
    }
}
