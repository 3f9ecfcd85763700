package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the extended floating action button, holding every argument of the original
 * call so the composable can be re-invoked unchanged.
 */
public final class ExtendedFloatingActionButtonLambda implements Function2 {
    public final Function2 a;
    public final Function2 b;
    public final Function0 c;
    public final Modifier d;
    public final boolean e;
    public final Shape f;
    public final long g;
    public final long h;
    public final FloatingActionButtonElevation i;
    public final MutableInteractionSource j;
    public final int k;
    public final int l;

    /**
     * Both flag words are kept as given; only the first gets the forced-recompose bit when
     * replayed.
     */
    public ExtendedFloatingActionButtonLambda(Function2 text, Function2 icon, Function0 onClick, Modifier modifier, boolean expanded, Shape shape, long containerColor,
                long contentColor, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, int changedFlags, int changedFlags2) {
        this.a = text;
        this.b = icon;
        this.c = onClick;
        this.d = modifier;
        this.e = expanded;
        this.f = shape;
        this.g = containerColor;
        this.h = contentColor;
        this.i = elevation;
        this.j = interactionSource;
        this.k = changedFlags;
        this.l = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reads the constant only so its file class gets initialized
        float ignored = FloatingActionButtonKt.a;
        // The second flag word carries default-argument bits, so it is passed untouched; altering
        // it would change which parameters take defaults.
        FloatingActionButtonKt.ExtendedFloatingActionButton_ElI5_7k(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, composer, RecomposeScopeImplKt.updateChangedFlags(this.k | 1), this.l);
        return Unit.INSTANCE;
    }
}
