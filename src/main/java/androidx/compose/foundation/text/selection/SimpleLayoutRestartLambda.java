package androidx.compose.foundation.text.selection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SimpleLayout carrying the modifier, content and flag words it was first
 * called with.
 */
public final class SimpleLayoutRestartLambda implements Function2 {
    public final Modifier a;
    public final Function2 b;
    public final int c;
    public final int d;

    public SimpleLayoutRestartLambda(Modifier modifier2, Function2 function2, int i, int i2) {
        this.a = modifier2;
        this.b = function2;
        this.c = i;
        this.d = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is OR-ed in so the restarted call is treated as forced; d passes the defaults mask
        // through untouched.
        SimpleLayoutKt.SimpleLayout(this.a, this.b, composer, RecomposeScopeImplKt.updateChangedFlags(this.c | 1), this.d);
        return Unit.INSTANCE;
    }
}
