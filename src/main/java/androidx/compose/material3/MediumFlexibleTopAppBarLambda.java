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
 * Restart lambda for MediumFlexibleTopAppBar. It carries the title, navigation icon, subtitle and
 * actions slots, the alignment, both heights, the insets, colours and scroll behaviour, and three
 * packed flag words.
 */
public final class MediumFlexibleTopAppBarLambda implements Function2 {
    public final Function2 a;
    public final Modifier b;
    public final Function2 c;
    public final Function2 d;
    public final Function3 e;
    public final Alignment.Horizontal f;
    public final float g;
    public final float h;
    public final WindowInsets i;
    public final TopAppBarColors j;
    public final TopAppBarScrollBehavior k;
    public final int l;
    public final int m;
    public final int n;

    public MediumFlexibleTopAppBarLambda(Function2 title, Modifier modifier, Function2 navigationIcon, Function2 subtitle, Function3 actions, Alignment.Horizontal titleHorizontalAlignment, float expandedHeight, float collapsedHeight, WindowInsets windowInsets, TopAppBarColors colors, TopAppBarScrollBehavior scrollBehavior, int changed, int changed1, int defaultMask) {
        this.a = title;
        this.b = modifier;
        this.c = navigationIcon;
        this.d = subtitle;
        this.e = actions;
        this.f = titleHorizontalAlignment;
        this.g = expandedHeight;
        this.h = collapsedHeight;
        this.i = windowInsets;
        this.j = colors;
        this.k = scrollBehavior;
        this.l = changed;
        this.m = changed1;
        this.n = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The value is unused; the read makes sure AppBarKt is initialized first.
        float ignored = AppBarKt.a;
        // Argument order must match the callee's signature exactly. Only the first changed word
        // gets bit 0, the second is passed through updateChangedFlags unchanged, and the default
        // mask is forwarded as stored.
        AppBarKt.MediumFlexibleTopAppBar_eXZ4JBQ(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.l | 1), RecomposeScopeImplKt.updateChangedFlags(this.m), this.n);
        return Unit.INSTANCE;
    }
}
