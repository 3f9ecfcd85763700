package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for AlertDialogContent holding the slots, modifier, shape, colours and flag words
 * it was originally called with.
 */
public final class AlertDialogContentRestartLambda implements Function2 {
    public final Function2 a;
    public final Modifier b;
    public final Function2 c;
    public final Function2 d;
    public final Shape e;
    public final long f;
    public final long g;
    public final int h;
    public final int i;

    public AlertDialogContentRestartLambda(Function2 function2, Modifier modifier2, Function2 function22, Function2 function23, Shape shape2, long j, long j2, int i, int i2) {
        this.a = function2;
        this.b = modifier2;
        this.c = function22;
        this.d = function23;
        this.e = shape2;
        this.f = j;
        this.g = j2;
        this.h = i;
        this.i = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        Modifier modifier = AlertDialogKt.a_5;
        // OR-ing 1 into the changed flags forces the restart to recompose instead of skipping; i
        // is the defaults mask and is passed as-is.
        AlertDialogKt.AlertDialogContent_WMdw5o4(this.a, this.b, this.c, this.d, this.e, this.f, this.g, composer, RecomposeScopeImplKt.updateChangedFlags(this.h | 1), this.i);
        return Unit.INSTANCE;
    }
}
