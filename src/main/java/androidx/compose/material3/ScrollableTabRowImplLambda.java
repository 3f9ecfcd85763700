package androidx.compose.material3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the TabRowKt.b tab row, with no second flag word, so the call takes only one
 * changed int.
 */
public final class ScrollableTabRowImplLambda implements Function2 {
    public final int j;
    public final long e;
    public final float f;
    public final long d;
    public final Function2 g;
    public final Modifier c;
    public final Function2 h;
    public final int a;
    public final ScrollState i;
    public final Function3 b;

    public ScrollableTabRowImplLambda(int selectedIndex, Function3 tabs, Modifier modifier, long indicatorColor, long containerColor, float elevation, Function2 indicator, Function2 divider, ScrollState scrollState, int flags) {
        this.a = selectedIndex;
        this.b = tabs;
        this.c = modifier;
        this.d = indicatorColor;
        this.e = containerColor;
        this.f = elevation;
        this.g = indicator;
        this.h = divider;
        this.i = scrollState;
        this.j = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstObject, Object secondObject) {
        // The second argument carries the parent's changed bits, which this replay ignores; it is
        // only checked to be an Integer.
        Composer composerResult = (Composer) firstObject;
        ((Integer) secondObject).getClass();
        Function3 tabs = this.b;
        Modifier modifier = this.c;
        long indicatorColor = this.d;
        long containerColor = this.e;
        float elevation = this.f;
        Function2 indicator = this.g;
        Function2 divider = this.h;
        ScrollState scrollState = this.i;
        // Bit 0 forces re-execution so the row refreshes with the stored selectedIndex and
        // scrollState.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.j | 1);
        int selectedIndex = this.a;
        TabRowKt.b(selectedIndex, tabs, modifier, indicatorColor, containerColor, elevation, indicator, divider, scrollState, composerResult, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
