/*
 * Captures every argument of one FilledIconToggleButton call, so that invoking this object with a
 * Composer repeats that call with the same values. The constructor stores its parameters in
 * fields, and invoke reads them back and returns Unit.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilledIconToggleButtonLambda implements Function2 {
    public final boolean a;
    public final int i;
    public final int j;
    public final IconToggleButtonColors f;
    public final Function2 h;
    public final boolean d;
    public final MutableInteractionSource g;
    public final Modifier c;
    public final Function1 b;
    public final Shape e;

    /**
     * Parameters arrive in a different order from the call, so each one is stored in the field
     * whose letter matches its position in the call: checked goes to a and content goes to h.
     */
    public FilledIconToggleButtonLambda(int flags, int syntheticFlags, MutableInteractionSource interactionSource, IconToggleButtonColors colors, Modifier modifier, Shape shape, Function1 onCheckedChange, Function2 content, boolean checked, boolean enabled) {
        this.a = checked;
        this.b = onCheckedChange;
        this.c = modifier;
        this.d = enabled;
        this.e = shape;
        this.f = colors;
        this.g = interactionSource;
        this.h = content;
        this.i = flags;
        this.j = syntheticFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object firstArg, Object secondArg) {
        Composer composer = (Composer) firstArg;
        ((Integer) secondArg).intValue();

        // The lowest bit is set before conversion, so stored flags of 4 become 5; j is passed on
        // unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.i | 1);

        // Call the FilledIconToggleButton function to render the button
        IconButtonKt.FilledIconToggleButton(
            a,
            b,
            c,
            d,
            e,
            f,
            g,
            h,
            composer,
            changedFlags,
            j
        );

        return Unit.INSTANCE;
    }
}
