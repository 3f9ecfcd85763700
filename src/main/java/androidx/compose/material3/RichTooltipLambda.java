package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for RichTooltip; there are too many parameters for one changed mask, so the call
 * takes two masks, l and m.
 */
public final class RichTooltipLambda implements Function2 {
    public final Function2 k;
    public final long e;
    public final int l;
    public final int m;
    public final int n;
    public final TooltipScope a;
    public final Function2 d;
    public final Function2 c;
    public final Modifier b;
    public final Shape g;
    public final RichTooltipColors h;
    public final float i;
    public final float j;
    public final float f;

    public RichTooltipLambda(TooltipScope tooltipScope, Modifier modifier, Function2 title, Function2 text,
                long containerColor, float tonalElevation, Shape shape, RichTooltipColors colors, float shadowElevation,
                float spacing, Function2 action, int changed, int changed1, int defaults) {
        a = tooltipScope;
        b = modifier;
        c = title;
        d = text;
        e = containerColor;
        f = tonalElevation;
        g = shape;
        h = colors;
        i = shadowElevation;
        j = spacing;
        k = action;
        l = changed;
        m = changed1;
        n = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        changedArg = (Integer)changedArg;
        float ignored = TooltipKt.a;
        // Only the first mask gets bit 0 forced on, so the restart recomposes; setting it on the
        // second mask as well would alter a parameter's flag bits.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags((int)(this.l | 1));
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags((int)this.m);
        // The defaults mask n is passed unchanged.
        TooltipKt.RichTooltip_ZuUcA3Q(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, composer, changedFlags, changedFlags1, this.n);
        return Unit.INSTANCE;
    }
}
