package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for ModalDrawerSheet. It keeps the drawer state, the styling values, the insets,
 * the content slot and the flag words.
 */
public final class ModalDrawerSheetLambda implements Function2 {
    public final DrawerState a;
    public final Modifier b;
    public final Shape c;
    public final long d;
    public final long e;
    public final float f;
    public final WindowInsets g;
    public final Function3 h;
    public final int i;
    public final int j;

    public ModalDrawerSheetLambda(DrawerState drawerState, Modifier modifier, Shape shape, long containerColor, long contentColor, float tonalElevation, WindowInsets windowInsets, Function3 content, int changed, int defaultMask) {
        this.a = drawerState;
        this.b = modifier;
        this.c = shape;
        this.d = containerColor;
        this.e = contentColor;
        this.f = tonalElevation;
        this.g = windowInsets;
        this.h = content;
        this.i = changed;
        this.j = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The value is unused; the read makes sure NavigationDrawerKt is initialized first.
        float ignored = NavigationDrawerKt.a;
        // The colours are passed as packed longs. Bit 0 on the changed flags forces the call, and
        // the default mask marks which arguments use their defaults.
        NavigationDrawerKt.ModalDrawerSheet_Snr_uVM(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.i | 1), this.j);
        return Unit.INSTANCE;
    }
}
