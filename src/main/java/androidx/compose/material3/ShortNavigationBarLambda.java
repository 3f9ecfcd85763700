package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ShortNavigationBar; the two long fields carry packed color values and are
 * passed through unchanged.
 */
public final class ShortNavigationBarLambda implements Function2 {
    public final long b;
    public final int e;
    public final Function2 f;
    public final long c;
    public final Modifier a;
    public final WindowInsets d;
    public final int g;
    public final int h;

    public ShortNavigationBarLambda(Modifier modifier, long containerColor, long contentColor,
                WindowInsets windowInsets, int mode,
                Function2 content, int changed, int defaults) {
        a = modifier;
        b = containerColor;
        c = contentColor;
        d = windowInsets;
        e = mode;
        f = content;
        g = changed;
        h = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        changedArg = (Integer)changedArg;
        ProvidableCompositionLocal<ShortNavigationBarOverride> ignored = ShortNavigationBarKt.a;
        // Bit 0 of the changed mask is forced on so the restarted call recomposes; the defaults
        // mask in h is passed as stored.
        ShortNavigationBarKt.ShortNavigationBar_kQ6Tpik(this.a, this.b, this.c, this.d, this.e, this.f, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.g | 1)), this.h);
        return Unit.INSTANCE;
    }
}
