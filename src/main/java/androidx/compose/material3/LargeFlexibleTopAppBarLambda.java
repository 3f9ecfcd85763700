package androidx.compose.material3;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for LargeFlexibleTopAppBar, capturing all arguments from the first call,
 * including the height offset limit and max height.
 */
public final class LargeFlexibleTopAppBarLambda implements Function2 {
    public final Function2 a;
    public final Modifier b;
    public final Function2 c;
    public final Function2 d;
    public final Function3 e;
    public final Alignment.Horizontal f;
    /**
     * The captured float values are passed back unchanged, so the restarted call keeps the same
     * heights as the first one.
     */
    public final float g;
    public final float h;
    public final WindowInsets i;
    public final TopAppBarColors j;
    public final TopAppBarScrollBehavior k;
    public final int l;
    public final int m;
    public final int n;

    public LargeFlexibleTopAppBarLambda(Function2 title, Modifier modifier, Function2 navigationIcon, Function2 actions, Function3 extraContent, Alignment.Horizontal titleHorizontalAlignment, float initialHeightOffsetLimit, float maxHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int $changed, int $changed1, int $default) {
        this.a = title;
        this.b = modifier;
        this.c = navigationIcon;
        this.d = actions;
        this.e = extraContent;
        this.f = titleHorizontalAlignment;
        this.g = initialHeightOffsetLimit;
        this.h = maxHeight;
        this.i = windowInsets;
        this.j = colors;
        this.k = scrollBehavior;
        this.l = $changed;
        this.m = $changed1;
        this.n = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Reads AppBarKt.a so AppBarKt is initialised first.
        float ignored = AppBarKt.a;
        // Bit 0 is set only on the first changed mask. The second mask is just normalised, and the
        // default mask goes through unchanged.
        AppBarKt.LargeFlexibleTopAppBar_eXZ4JBQ(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, composer, RecomposeScopeImplKt.updateChangedFlags(this.l | 1), RecomposeScopeImplKt.updateChangedFlags(this.m), this.n);
        return Unit.INSTANCE;
    }
}
