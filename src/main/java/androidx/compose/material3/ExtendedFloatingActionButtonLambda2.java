package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for ExtendedFloatingActionButton, holding every argument of the first call.
 */
public final class ExtendedFloatingActionButtonLambda2 implements Function2 {
    public final Function0 a;
    public final Modifier b;
    public final Shape c;
    public final long d;
    public final long e;
    public final FloatingActionButtonElevation f;
    public final MutableInteractionSource g;
    public final Function3 h;
    public final int i;
    public final int j;

    public ExtendedFloatingActionButtonLambda2(Function0 onClick, Modifier modifier, Shape shape, long containerColor, long contentColor, FloatingActionButtonElevation elevation, MutableInteractionSource interactionSource, Function3 content, int changed, int defaultFlags) {
        this.a = onClick;
        this.b = modifier;
        this.c = shape;
        this.d = containerColor;
        this.e = contentColor;
        this.f = elevation;
        this.g = interactionSource;
        this.h = content;
        this.i = changed;
        this.j = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reading the field initializes FloatingActionButtonKt
        float dimension = FloatingActionButtonKt.a;
        // The stored changed flags are reused with the force bit set instead of the flags given to
        // invoke.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.i | 1);
        // Colors are packed longs and passed unchanged; defaultFlags marks which parameters used
        // their defaults.
        FloatingActionButtonKt.ExtendedFloatingActionButton_X_z6DiA(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer, updateChangedFlags, this.j);
        return Unit.INSTANCE;
    }
}
