package androidx.compose.material3;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the outlined text field container, which is an instance member called on the
 * captured defaults object.
 */
public final class OutlinedTextFieldContainerLambda implements Function2 {
    public final OutlinedTextFieldDefaults a;
    public final boolean b;
    public final boolean c;
    public final InteractionSource d;
    public final Modifier e;
    public final TextFieldColors f;
    public final Shape g;
    public final float h;
    public final float i;
    public final int j;
    public final int k;

    public OutlinedTextFieldContainerLambda(OutlinedTextFieldDefaults outlinedTextFieldDefaults, boolean enabled, boolean isError, InteractionSource interactionSource, Modifier modifier, TextFieldColors colors, Shape shape, float unfocusedBorderThickness, float focusedBorderThickness, int $changed, int $default) {
        this.a = outlinedTextFieldDefaults;
        this.b = enabled;
        this.c = isError;
        this.d = interactionSource;
        this.e = modifier;
        this.f = colors;
        this.g = shape;
        this.h = unfocusedBorderThickness;
        this.i = focusedBorderThickness;
        this.j = $changed;
        this.k = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The INSTANCE read forces OutlinedTextFieldDefaults to be initialised; the call goes
        // through the captured receiver.
        OutlinedTextFieldDefaults ignored = OutlinedTextFieldDefaults.INSTANCE;
        // Bit 0 on the changed mask forces recomposition, and the default mask is passed through
        // as it was.
        this.a.Container_4EFweAY(this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, composer, RecomposeScopeImplKt.updateChangedFlags(this.j | 1), this.k);
        return Unit.INSTANCE;
    }
}
