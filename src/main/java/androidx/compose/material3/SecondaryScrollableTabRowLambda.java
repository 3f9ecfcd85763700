package androidx.compose.material3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for SecondaryScrollableTabRow; selectedTabIndex is stored as it is given and not
 * checked against the number of tabs.
 */
public final class SecondaryScrollableTabRowLambda implements Function2 {
    public final int a;
    public final Modifier b;
    public final ScrollState c;
    public final long d;
    public final long e;
    public final float f;
    public final Function3 g;
    public final Function2 h;
    public final Function2 i;
    public final int j;
    public final int k;

    public SecondaryScrollableTabRowLambda(int selectedTabIndex, Modifier modifier, ScrollState scrollState, long containerColor, long contentColor, float edgePadding, Function3 tabs, Function2 divider, Function2 indicator, int changed, int defaultFlags) {
        this.a = selectedTabIndex;
        this.b = modifier;
        this.c = scrollState;
        this.d = containerColor;
        this.e = contentColor;
        this.f = edgePadding;
        this.g = tabs;
        this.h = divider;
        this.i = indicator;
        this.j = changed;
        this.k = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored changed flags get the force bit; defaultFlags goes through unchanged so that
        // defaults are rebuilt inside the call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.j | 1);
        // Argument order must match the function's signature exactly, since several of the
        // parameters share the same type.
        TabRowKt.SecondaryScrollableTabRow_qhFBPw4(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, composer, updateChangedFlags, this.k);
        return Unit.INSTANCE;
    }
}
