/*
 * Stores every argument of one OutlinedCard call and, when invoked with a Composer, repeats that
 * call with the same values, so the card can be composed again later without its caller. The int
 * passed alongside the Composer is unboxed but not used.
 */
package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ClickableOutlinedCardLambda implements Function2 {
    /**
     * Fields a through i hold, in order, the constructor arguments from onClick to content, and
     * are passed back unchanged.
     */
    public final Function0 a;

    public final Modifier b;

    public final boolean c;

    public final Shape d;

    public final CardColors e;

    public final CardElevation f;

    public final BorderStroke g;

    public final MutableInteractionSource h;

    public final Function3 i;

    // Changed flags passed on to the composable.
    public final int j;

    // Default flags passed on to the composable.
    public final int k;

    public ClickableOutlinedCardLambda(Function0 onClick, Modifier modifier, boolean enabled, Shape shape, CardColors colors, CardElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, Function3 content, int changedFlags, int changedFlags2) {
        this.a = onClick;
        this.b = modifier;
        this.c = enabled;
        this.d = shape;
        this.e = colors;
        this.f = elevation;
        this.g = border;
        this.h = interactionSource;
        this.i = content;
        this.j = changedFlags;
        this.k = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags adjusts them, e.g. a stored 6
        // becomes 7.
        CardKt.OutlinedCard(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, $composer, RecomposeScopeImplKt.updateChangedFlags(this.j | 1), this.k);
        return Unit.INSTANCE;
    }
}
