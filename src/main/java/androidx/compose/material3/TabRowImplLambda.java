package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for TabRowKt.c. It keeps the modifier, the two packed colours, the tabs,
 * indicator and divider slots, and the changed flags.
 */
public final class TabRowImplLambda implements Function2 {
    public final Modifier a;
    public final long b;
    public final long c;
    public final Function3 d;
    public final Function2 e;
    public final Function2 f;
    public final int g;

    public TabRowImplLambda(Modifier modifier, long containerColor, long contentColor, Function3 tabs, Function2 indicator, Function2 divider, int changed) {
        this.a = modifier;
        this.b = containerColor;
        this.c = contentColor;
        this.d = tabs;
        this.e = indicator;
        this.f = divider;
        this.g = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The incoming changed argument is ignored; the stored flags with bit 0 set are used
        // instead, so the call is forced.
        TabRowKt.c(this.a, this.b, this.c, this.d, this.e, this.f, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.g | 1));
        return Unit.INSTANCE;
    }
}
