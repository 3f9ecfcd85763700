package androidx.compose.material3;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for FilterChip. It keeps the selection, the click handler, the slots, the
 * styling, the interaction source and the flag words.
 */
public final class FilterChipLambda implements Function2 {
    public final boolean a;
    public final Function0 b;
    public final Function2 c;
    public final Modifier d;
    public final boolean e;
    public final Function2 f;
    public final Function2 g;
    public final Shape h;
    public final SelectableChipColors i;
    public final SelectableChipElevation j;
    public final BorderStroke k;
    public final MutableInteractionSource l;
    public final int m;
    public final int n;
    public final int o;

    public FilterChipLambda(boolean selected, Function0 onClick, Function2 label, Modifier modifier, boolean enabled, Function2 leadingIcon, Function2 trailingIcon, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation, BorderStroke border, MutableInteractionSource interactionSource, int changed, int changed1, int defaultMask) {
        this.a = selected;
        this.b = onClick;
        this.c = label;
        this.d = modifier;
        this.e = enabled;
        this.f = leadingIcon;
        this.g = trailingIcon;
        this.h = shape;
        this.i = colors;
        this.j = elevation;
        this.k = border;
        this.l = interactionSource;
        this.m = changed;
        this.n = changed1;
        this.o = defaultMask;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Reading the static field makes sure ChipKt is initialized before FilterChip is called.
        float ignored = ChipKt.a;
        // The changed parameter of invoke is unused. Bit 0 is set only on the first stored flag
        // word to force the call, and the default mask goes through unchanged.
        ChipKt.FilterChip(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, this.j, this.k, this.l, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.m | 1), RecomposeScopeImplKt.updateChangedFlags(this.n), this.o);
        return Unit.INSTANCE;
    }
}
