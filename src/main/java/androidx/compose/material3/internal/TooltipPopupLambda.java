package androidx.compose.material3.internal;

import androidx.compose.material3.TooltipState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Restarts BasicTooltipKt.a with the captured arguments on recomposition.
public final class TooltipPopupLambda implements Function2 {
    public final PopupPositionProvider a;
    public final TooltipState b;
    public final Function0 c;
    public final CoroutineScope d;
    public final boolean e;
    public final MutableState f;
    public final Function2 g;
    public final int h;

    /**
     * Captures the coroutine scope and visibility state as references, so the restart shares the
     * same scope and mutable state as the first call.
     */
    public TooltipPopupLambda(PopupPositionProvider positionProvider, TooltipState state, Function0 onDismiss, CoroutineScope scope, boolean flag, MutableState visibilityState, Function2 content, int changed) {
        this.a = positionProvider;
        this.b = state;
        this.c = onDismiss;
        this.d = scope;
        this.e = flag;
        this.f = visibilityState;
        this.g = content;
        this.h = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Forcing bit 0 makes the restart run BasicTooltipKt.a even if no argument changed; the
        // changed value handed to invoke is discarded.
        BasicTooltipKt.a(this.a, this.b, this.c, this.d, this.e, this.f, this.g, composer, RecomposeScopeImplKt.updateChangedFlags(this.h | 1));
        return Unit.INSTANCE;
    }
}
