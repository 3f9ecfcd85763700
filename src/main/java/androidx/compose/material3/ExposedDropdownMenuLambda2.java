package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for ExposedDropdownMenu, called on the scope in a; with this many parameters the
 * changed flags are split across two masks, m and n.
 */
public final class ExposedDropdownMenuLambda2 implements Function2 {
    public final ExposedDropdownMenuBoxScope a;
    public final BorderStroke k;
    public final long h;
    public final Function3 l;
    public final boolean b;
    public final boolean f;
    public final int m;
    public final int n;
    public final int o;
    public final Function0 c;
    public final Modifier d;
    public final ScrollState e;
    public final Shape g;
    public final float j;
    public final float i;

    public ExposedDropdownMenuLambda2(ExposedDropdownMenuBoxScope exposedDropdownMenuBoxScope, boolean expanded, Function0 onDismissRequest, Modifier modifier, ScrollState scrollState, boolean matchAnchorWidth, Shape shape, long containerColor, float tonalElevation, float shadowElevation, BorderStroke borderStroke, Function3 content, int changed, int changed1, int defaults) {
        this.a = exposedDropdownMenuBoxScope;
        this.b = expanded;
        this.c = onDismissRequest;
        this.d = modifier;
        this.e = scrollState;
        this.f = matchAnchorWidth;
        this.g = shape;
        this.h = containerColor;
        this.i = tonalElevation;
        this.j = shadowElevation;
        this.k = borderStroke;
        this.l = content;
        this.m = changed;
        this.n = changed1;
        this.o = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        ExposedDropdownMenuBoxScope exposedDropdownMenuBoxScope = this.a;
        boolean expanded = this.b;
        Function0 onDismissRequest = this.c;
        Modifier modifier = this.d;
        ScrollState scrollState = this.e;
        boolean matchAnchorWidth = this.f;
        Shape shape = this.g;
        long containerColor = this.h;
        float tonalElevation = this.i;
        float shadowElevation = this.j;
        BorderStroke borderStroke = this.k;
        Function3 content = this.l;
        // Only the first mask gets bit 0 forced on, which makes the restart recompose; the second
        // mask is passed through updateChangedFlags without that bit.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.m | 1);
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.n);
        int defaults = this.o;
        // The two float arguments must stay in this order, tonal elevation in i and shadow
        // elevation in j, even though they are declared the other way round.
        exposedDropdownMenuBoxScope.ExposedDropdownMenu_vNxi1II(expanded, onDismissRequest, modifier, scrollState, matchAnchorWidth, shape, containerColor, tonalElevation, shadowElevation, borderStroke, content, composer, updateChangedFlags, updateChangedFlags2, defaults);
        return Unit.INSTANCE;
    }
}
