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

/**
 * Restart lambda that re-runs AssistChip with the exact arguments captured from the composition
 * that scheduled it.
 */
public final class AssistChipLambda implements Function2 {
    public final Function0 a;
    public final Function2 b;
    public final Modifier c;
    public final boolean d;
    public final Function2 e;
    public final Function2 f;
    public final Shape g;
    public final ChipColors h;
    public final ChipElevation i;
    public final BorderStroke j;
    public final MutableInteractionSource k;
    public final int l;
    public final int m;
    public final int n;

    public AssistChipLambda(Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, ChipColors colors, ChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int $changed, int $changed1, int $default) {
        this.a = onClick;
        this.b = label;
        this.c = modifier;
        this.d = enabled;
        this.e = leadingIcon;
        this.f = trailingIcon;
        this.g = shape;
        this.h = colors;
        this.i = elevation;
        this.j = border;
        this.k = interactionSource;
        // The two changed masks and the default mask are passed back unchanged so skipping and
        // default-argument handling stay the same as in the first call.
        this.l = $changed;
        this.m = $changed1;
        this.n = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Touching ChipKt.a makes sure ChipKt is initialised before AssistChip runs.
        float ignored = ChipKt.a;
        // Setting bit 0 of the first mask forces the call to recompose rather than skip. The
        // second mask holds no such bit and is only normalised.
        ChipKt.AssistChip(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, composer, RecomposeScopeImplKt.updateChangedFlags(this.l | 1), RecomposeScopeImplKt.updateChangedFlags(this.m), this.n);
        return Unit.INSTANCE;
    }
}
