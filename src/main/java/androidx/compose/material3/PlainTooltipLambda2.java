package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for PlainTooltip, which is called again with all captured arguments.
 */
public final class PlainTooltipLambda2 implements Function2 {
    public final TooltipScope a;

    public final Modifier b;

    public final long c;

    public final float d;

    public final Shape e;

    public final long f;

    public final long g;

    public final float h;

    public final float i;

    public final Function2 j;

    // Changed flags passed on to the composable.
    public final int k;

    // Default flags passed on to the composable.
    public final int l;

    /**
     * The two colors are packed longs and the widths and elevations are floats, stored as given.
     */
    public PlainTooltipLambda2(TooltipScope tooltipScope, Modifier modifier, long containerColor, float tonalElevation, Shape shape, long contentColor, long borderColor, float borderWidth, float shadowElevation, Function2 content, int changedFlags, int changedFlags2) {
        this.a = tooltipScope;
        this.b = modifier;
        this.c = containerColor;
        this.d = tonalElevation;
        this.e = shape;
        this.f = contentColor;
        this.g = borderColor;
        this.h = borderWidth;
        this.i = shadowElevation;
        this.j = content;
        this.k = changedFlags;
        // l holds the default-parameter mask and is passed through unchanged; only k gets the
        // forced bit.
        this.l = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Reading TooltipKt.a initializes that class; the value is not used.
        float f = TooltipKt.a;
        TooltipKt.PlainTooltip_m9Er_Xc(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, $composer, RecomposeScopeImplKt.updateChangedFlags(this.k | 1), this.l);
        return Unit.INSTANCE;
    }

}
