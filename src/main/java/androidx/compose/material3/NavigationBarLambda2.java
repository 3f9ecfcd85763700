package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for NavigationBar; the constructor takes its arguments in a different order from
 * the fields.
 */
public final class NavigationBarLambda2 implements Function2 {
    public final Modifier a;
    public final long b;
    public final long c;
    public final float d;
    public final WindowInsets e;
    public final Function3 f;
    public final int g;
    public final int h;

    public NavigationBarLambda2(float tonalElevation, int changed, int defaultFlags, long containerColor, long contentColor, WindowInsets windowInsets, Modifier modifier, Function3 content) {
        this.a = modifier;
        this.b = containerColor;
        this.c = contentColor;
        this.d = tonalElevation;
        this.e = windowInsets;
        this.f = content;
        this.g = changed;
        this.h = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // reading the field initializes NavigationBarKt
        float dimension = NavigationBarKt.a;
        // The changed flags are forced with bit 1 so that a restart always recomposes.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.g | 1);
        // Arguments are passed in NavigationBar order: modifier, the two colors, elevation, insets
        // and content.
        NavigationBarKt.NavigationBar_HsRjFd4(this.a, this.b, this.c, this.d, this.e, this.f, composer, updateChangedFlags, this.h);
        return Unit.INSTANCE;
    }
}
