package androidx.compose.material3;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for WideNavigationRailKt.c, keeping the expanded and label flags, colors, insets
 * and arrangement, so the rail can recompose without its parent.
 */
public final class WideNavigationRailLayoutLambda implements Function2 {
    public final Modifier a;
    public final boolean b;
    public final boolean c;
    public final WideNavigationRailColors d;
    public final Shape e;
    public final Function2 f;
    public final WindowInsets g;
    public final Arrangement.Vertical h;
    public final Function2 i;
    public final int j;

    public WideNavigationRailLayoutLambda(Modifier modifier, boolean expanded, boolean alwaysShowLabel, WideNavigationRailColors colors, Shape shape, Function2 header, WindowInsets windowInsets, Arrangement.Vertical arrangement, Function2 content, int changedFlags) {
        this.a = modifier;
        this.b = expanded;
        this.c = alwaysShowLabel;
        this.d = colors;
        this.e = shape;
        this.f = header;
        this.g = windowInsets;
        this.h = arrangement;
        this.i = content;
        this.j = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Static read that makes sure WideNavigationRailKt is initialized.
        float railValue = WideNavigationRailKt.a;
        // The or with 1 forces a real recompose of the rail; the changed argument of invoke is
        // ignored in favor of the captured mask.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.j | 1);
        Modifier modifier = this.a;
        boolean expanded = this.b;
        boolean alwaysShowLabel = this.c;
        WideNavigationRailColors colors = this.d;
        Shape shape = this.e;
        Function2 header = this.f;
        WindowInsets windowInsets = this.g;
        Arrangement.Vertical arrangement = this.h;
        Function2 content = this.i;
        // The argument order must match the parameter order of c exactly, because most of the
        // values have the same Function2 or boolean types and a swap would still compile.
        WideNavigationRailKt.c(modifier, expanded, alwaysShowLabel, colors, shape, header, windowInsets, arrangement, content, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
