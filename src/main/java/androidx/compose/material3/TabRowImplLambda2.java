package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for TabRowKt.d, with tabs as a three-argument slot and indicator and divider as
 * two-argument slots.
 */
public final class TabRowImplLambda2 implements Function2 {
    public final long b;
    public final long c;
    public final Function2 f;
    public final Function2 e;
    public final Modifier a;
    public final Function3 d;
    public final int g;

    public TabRowImplLambda2(Modifier modifier, long containerColor, long contentColor, Function3 tabs, Function2 indicator, Function2 divider, int changed) {
        a = modifier;
        b = containerColor;
        c = contentColor;
        d = tabs;
        e = indicator;
        f = divider;
        g = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        changedArg = (Integer)changedArg;
        // Bit 0 is forced on the changed mask; no defaults mask is passed to this callee.
        TabRowKt.d(this.a, this.b, this.c, this.d, this.e, this.f, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.g | 1)));
        return Unit.INSTANCE;
    }
}
