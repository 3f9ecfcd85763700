/*
 * Re-runs CardKt.OutlinedCard with the arguments captured at construction, acting as a Function2
 * that receives a Composer and a changed value. Each invoke passes the stored modifier, shape,
 * colors, elevation, border and content through unchanged.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class OutlinedCardLambda implements Function2 {
    public final Modifier a;
    public final Shape b;
    public final CardColors c;
    public final CardElevation d;
    public final BorderStroke e;
    public final Function3 f;
    public final int g;
    /**
     * Passed to OutlinedCard untouched, unlike g, which is rewritten before each call.
     */
    public final int h;

    public OutlinedCardLambda(Modifier modifier, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, Function3 content, int changedFlags, int changedFlags2) {
        this.a = modifier;
        this.b = shape;
        this.c = colors;
        this.d = elevation;
        this.e = border;
        this.f = content;
        this.g = changedFlags;
        this.h = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // ORing 1 into g sets the lowest flag bit before updateChangedFlags converts it, so the
        // repeated call is marked as forced rather than treated as unchanged input.
        CardKt.OutlinedCard(this.a, this.b, this.c, this.d, this.e, this.f, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.g | 1), this.h);
        return Unit.INSTANCE;
    }
}
