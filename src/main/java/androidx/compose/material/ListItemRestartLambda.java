package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for ListItemKt.a carrying a list, a modifier and content.
 */
public final class ListItemRestartLambda implements Function2 {
    public final List a;
    public final Modifier b;
    public final Function2 c;
    public final int d;
    public final int e;

    public ListItemRestartLambda(List list, Modifier modifier, Function2 content, int changedFlags, int extraFlags) {
        this.a = list;
        this.b = modifier;
        this.c = content;
        this.d = changedFlags;
        this.e = extraFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Only the changed flags get the force bit; e is the default-argument mask and passes
        // through untouched.
        ListItemKt.a(this.a, this.b, this.c, composer, RecomposeScopeImplKt.updateChangedFlags(this.d | 1), this.e);
        return Unit.INSTANCE;
    }
}
