package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the icon toggle button, holding one changed mask and no default mask.
 */
public final class IconToggleButtonImplLambda implements Function2 {
    public final boolean a;
    public final Function1 b;
    public final Modifier c;
    public final boolean d;
    public final IconToggleButtonColors e;
    public final MutableInteractionSource f;
    public final Shape g;
    public final Function2 h;
    public final int i;

    public IconToggleButtonImplLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, boolean enabled, IconToggleButtonColors colors, MutableInteractionSource interactionSource, Shape shape, Function2 content, int $changed) {
        this.a = checked;
        this.b = onCheckedChange;
        this.c = modifier;
        this.d = enabled;
        this.e = colors;
        this.f = interactionSource;
        this.g = shape;
        this.h = content;
        this.i = $changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set so the restarted call always recomposes; every other argument is the
        // captured original.
        IconButtonKt.b(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1));
        return Unit.INSTANCE;
    }
}
