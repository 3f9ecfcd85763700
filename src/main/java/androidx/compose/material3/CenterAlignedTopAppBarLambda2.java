package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for CenterAlignedTopAppBar. It stores all the arguments plus the changed and
 * default masks so the same call can be repeated when this scope recomposes.
 */
public final class CenterAlignedTopAppBarLambda2 implements Function2 {
    public final Function2 a;
    public final Modifier b;
    public final Function2 c;
    public final Function3 d;
    public final WindowInsets e;
    public final TopAppBarColors f;
    public final TopAppBarScrollBehavior g;
    public final int h;
    public final int i;

    public CenterAlignedTopAppBarLambda2(Function2 title, Modifier modifier, Function2 navigationIcon, Function3 actions, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int defaultMask) {
        this.a = title;
        this.b = modifier;
        this.c = navigationIcon;
        this.d = actions;
        this.e = windowInsets;
        this.f = colors;
        this.g = scrollBehavior;
        this.h = changed;
        this.i = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The read only makes sure AppBarKt is initialized before the call.
        float ignored = AppBarKt.a;
        // Bit 0 is set on the changed flags so the repeated call runs as forced. The default mask
        // tells the callee which arguments take their default values.
        AppBarKt.CenterAlignedTopAppBar(this.a, this.b, this.c, this.d, this.e, this.f, this.g, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.h | 1), this.i);
        return Unit.INSTANCE;
    }
}
