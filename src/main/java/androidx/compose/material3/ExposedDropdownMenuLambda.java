package androidx.compose.material3;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for ExposedDropdownMenu: it keeps the call's arguments so that recomposition can
 * call it again with the same values.
 */
public final class ExposedDropdownMenuLambda implements Function2 {
    public final ExposedDropdownMenuBoxScope a;
    public final boolean b;
    public final Function0 c;
    public final Modifier d;
    public final ScrollState e;
    public final Function3 f;
    public final int g;
    public final int h;

    public ExposedDropdownMenuLambda(ExposedDropdownMenuBoxScope scope, boolean expanded, Function0 onExpandedChange, Modifier modifier, ScrollState scrollState, Function3 content, int changed, int defaultFlags) {
        this.a = scope;
        this.b = expanded;
        this.c = onExpandedChange;
        this.d = modifier;
        this.e = scrollState;
        this.f = content;
        this.g = changed;
        this.h = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 1 forces the restarted call to run; updateChangedFlags adjusts the other
        // bits for reuse.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.g | 1);
        // The incoming changed argument is ignored; only the stored flags are passed on.
        this.a.ExposedDropdownMenu(this.b, this.c, this.d, this.e, this.f, composer, updateChangedFlags, this.h);
        return Unit.INSTANCE;
    }
}
