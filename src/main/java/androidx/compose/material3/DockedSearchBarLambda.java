package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for DockedSearchBar, capturing every argument from the first call.
 */
public final class DockedSearchBarLambda implements Function2 {
    public final Function2 a;
    public final boolean b;
    public final Function1 c;
    public final Modifier d;
    public final Shape e;
    public final SearchBarColors f;
    public final float g;
    public final float h;
    public final Function3 i;
    public final int j;
    public final int k;

    public DockedSearchBarLambda(Function2 inputField, boolean expanded, Function1 onExpandedChange, Modifier modifier, Shape shape, SearchBarColors colors, float tonalElevation, float shadowElevation, Function3 content, int $changed, int $default) {
        this.a = inputField;
        this.b = expanded;
        this.c = onExpandedChange;
        this.d = modifier;
        this.e = shape;
        this.f = colors;
        this.g = tonalElevation;
        this.h = shadowElevation;
        this.i = content;
        this.j = $changed;
        this.k = $default;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Reading SearchBarKt.a initialises SearchBarKt before the call.
        TextFieldColors unused = SearchBarKt.a;
        // Bit 0 is set so the restarted call recomposes instead of skipping.
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.j | 1);
        // The default mask is passed through unchanged, so any parameters left at their defaults
        // keep using them.
        SearchBarKt.DockedSearchBar_EQC0FA8(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, this.i, composer, $changed$iv, this.k);
        return Unit.INSTANCE;
    }
}
