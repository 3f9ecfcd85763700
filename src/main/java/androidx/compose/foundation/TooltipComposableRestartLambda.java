/*
 * A Compose restart lambda that calls BasicTooltipKt.a again with the position provider, tooltip
 * state, coroutine scope, enabled flag and content it captured.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TooltipComposableRestartLambda implements Function2 {
    public final PopupPositionProvider a;
    public final BasicTooltipState b;
    public final CoroutineScope c;
    public final boolean d;
    public final Function2 e;
    public final int f;

    public TooltipComposableRestartLambda(PopupPositionProvider positionProvider, BasicTooltipState state, CoroutineScope scope, boolean enabled, Function2 content, int changed) {
        this.a = positionProvider;
        this.b = state;
        this.c = scope;
        this.d = enabled;
        this.e = content;
        this.f = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed flags get their lowest bit set and pass through updateChangedFlags
        // before the call. The integer passed to invoke is unboxed but not used.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.f | 1);
        BasicTooltipKt.a(this.a, this.b, this.c, this.d, this.e, composer, i);
        return Unit.INSTANCE;
    }
}
