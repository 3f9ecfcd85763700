/*
 * Holds every argument of one IconToggleButton call so the call can be repeated from a Composer
 * alone. The constructor stores the values once, and each invoke calls
 * IconButtonKt.IconToggleButton with those values and the two stored masks.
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

public final class IconToggleButtonLambda implements Function2 {

    public final boolean a;
    public final Function1 b;
    public final Modifier c;
    public final boolean d;
    public final IconToggleButtonColors e;
    public final MutableInteractionSource f;
    public final Shape g;
    public final Function2 h;
    public final int i;
    public final int j;

    /**
     * Parameters arrive in a different order from the fields; each is stored in the field matching
     * its position in the IconToggleButton argument list that invoke uses.
     */
    public IconToggleButtonLambda(int changedFlags, int changedFlags2, MutableInteractionSource interactionSource,
                IconToggleButtonColors colors, Modifier modifier, Shape shape,
                Function1 onCheckedChange, Function2 content, boolean checked, boolean enabled) {
        this.a = checked;
        this.b = onCheckedChange;
        this.c = modifier;
        this.d = enabled;
        this.e = colors;
        this.f = interactionSource;
        this.g = shape;
        this.h = content;
        this.i = changedFlags;
        this.j = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // ORing 1 into the first mask sets its lowest bit before updateChangedFlags adjusts it,
        // while the second mask is passed as stored.
        IconButtonKt.IconToggleButton(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer,
                RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.j);
        return Unit.INSTANCE;
    }
}
