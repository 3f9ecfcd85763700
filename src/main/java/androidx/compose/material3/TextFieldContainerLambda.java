package androidx.compose.material3;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for TextFieldDefaults.Container; the call goes to the instance held in a, not to
 * the INSTANCE read just before it.
 */
public final class TextFieldContainerLambda implements Function2 {
    public final TextFieldColors f;
    public final int j;
    public final boolean b;
    public final float h;
    public final InteractionSource d;
    public final boolean c;
    public final Modifier e;
    public final Shape g;
    public final TextFieldDefaults a;
    public final float i;
    public final int k;

    public TextFieldContainerLambda(TextFieldDefaults textFieldDefaults, boolean enabled, boolean isError,
              InteractionSource interactionSource, Modifier modifier, TextFieldColors colors,
              Shape shape, float focusedBorderThickness, float unfocusedBorderThickness, int changed, int defaults) {
        a = textFieldDefaults;
        b = enabled;
        c = isError;
        d = interactionSource;
        e = modifier;
        f = colors;
        g = shape;
        h = focusedBorderThickness;
        i = unfocusedBorderThickness;
        j = changed;
        k = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        changedArg = (Integer)changedArg;
        TextFieldDefaults instance = TextFieldDefaults.INSTANCE;
        // Only the first changed mask gets bit 0 set; k carries the defaults mask, so parameters
        // left at their defaults are recomputed on restart.
        this.a.Container_4EFweAY(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.j | 1)), this.k);
        return Unit.INSTANCE;
    }
}
