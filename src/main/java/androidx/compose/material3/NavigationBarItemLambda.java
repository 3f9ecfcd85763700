package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for NavigationBarItem: holds every argument of one call so the recompose scope
 * can run the same call again with identical inputs.
 */
public final class NavigationBarItemLambda implements Function2 {
    public final int k;
    public final int l;
    public final boolean f;
    public final Function2 d;
    public final MutableInteractionSource j;
    public final Modifier e;
    public final RowScope a;
    public final boolean b;
    public final Function2 g;
    public final boolean h;
    public final Function0 c;
    public final NavigationBarItemColors i;

    public NavigationBarItemLambda(RowScope rowScope, boolean selected, Function0 onClick, Function2 icon, Modifier modifier,
                boolean enabled, Function2 label, boolean alwaysShowLabel, NavigationBarItemColors colors,
                MutableInteractionSource interactionSource, int changed,
                int defaults) {
        b = selected;
        j = interactionSource;
        e = modifier;
        i = colors;
        c = onClick;
        f = enabled;
        d = icon;
        a = rowScope;
        h = alwaysShowLabel;
        g = label;
        k = changed;
        l = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        changedArg = (Integer) changedArg;
        // Reading this static field has no effect on the call; its value is discarded.
        float ignored = NavigationBarKt.a;
        // Bit 0 of the changed mask is forced on before updateChangedFlags, so the restarted call
        // is treated as a forced recomposition rather than a skippable one.
        NavigationBarKt.NavigationBarItem(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.k | 1)), this.l);
        return Unit.INSTANCE;
    }
}
