package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for PlainTooltip, keeping every argument, including the arrow size and both
 * colors, so the tooltip can recompose alone.
 */
public final class PlainTooltipLambda implements Function2 {
    public final TooltipScope a;
    public final Modifier b;
    public final Shape c;
    public final float d;
    public final Shape e;
    public final long f;
    public final long g;
    public final float h;
    public final float i;
    public final Function2 j;
    public final int k;
    public final int l;

    public PlainTooltipLambda(TooltipScope tooltipScope, Modifier modifier, Shape shape, float elevation, Shape arrowShape, long containerColor, long contentColor, float arrowWidth, float arrowHeight, Function2 text, int changedFlags, int changedFlags2) {
        this.a = tooltipScope;
        this.b = modifier;
        this.c = shape;
        this.d = elevation;
        this.e = arrowShape;
        this.f = containerColor;
        this.g = contentColor;
        this.h = arrowWidth;
        this.i = arrowHeight;
        this.j = text;
        this.k = changedFlags;
        this.l = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Static read that makes sure TooltipKt is initialized.
        float tooltipValue = TooltipKt.a;
        TooltipScope tooltipScope = this.a;
        Modifier modifier = this.b;
        Shape shape = this.c;
        float elevation = this.d;
        Shape arrowShape = this.e;
        long containerColor = this.f;
        long contentColor = this.g;
        float arrowWidth = this.h;
        float arrowHeight = this.i;
        Function2 text = this.j;
        // k is the changed mask and gets the forced bit, while l is the default mask and passes
        // through unchanged; swapping them would make the call skip or reset its parameters to
        // their defaults.
        TooltipKt.PlainTooltip_gv3ox5I(tooltipScope, modifier, shape, elevation, arrowShape, containerColor, contentColor, arrowWidth, arrowHeight, text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.k | 1), this.l);
        return Unit.INSTANCE;
    }
}
