/*
 * Re-runs SnackbarHostKt.SnackbarHost with the host state, modifier and content captured at
 * construction, acting as a Function2 that takes a Composer and a changed value.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SnackbarHostLambda implements Function2 {
    public final SnackbarHostState a;
    public final Modifier b;
    public final Function3 c;
    public final int d;
    public final int e;

    public SnackbarHostLambda(SnackbarHostState hostState, Modifier modifier, Function3 content, int changedFlags, int changedFlags2) {
        this.a = hostState;
        this.b = modifier;
        this.c = content;
        this.d = changedFlags;
        this.e = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // d gets its lowest bit set and goes through updateChangedFlags so the call is forced,
        // while e is forwarded exactly as stored.
        SnackbarHostKt.SnackbarHost(this.a, this.b, this.c, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.d | 1), this.e);
        return Unit.INSTANCE;
    }
}
