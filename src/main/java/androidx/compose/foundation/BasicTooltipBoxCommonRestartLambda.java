/*
 * Captures every argument of one BasicTooltipBox call so the composition runtime can run it again
 * as a Function2 taking a Composer and a boxed changed-flags int. Each invoke replays the stored
 * call against the Composer it is given and returns Unit.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicTooltipBoxCommonRestartLambda implements Function2 {
    public final PopupPositionProvider a;
    public final Function2 b;
    public final BasicTooltipState c;
    public final Modifier d;
    public final boolean e;
    public final boolean f;
    public final Function2 g;
    public final int h;
    public final int i;

    public BasicTooltipBoxCommonRestartLambda(PopupPositionProvider positionProvider, Function2 content, BasicTooltipState state, Modifier modifier, boolean isPersistent, boolean isFocusable, Function2 tooltip, int changedFlags, int changedFlags2) {
        this.a = positionProvider;
        this.b = content;
        this.c = state;
        this.d = modifier;
        this.e = isPersistent;
        this.f = isFocusable;
        this.g = tooltip;
        this.h = changedFlags;
        this.i = changedFlags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Number) changedArg).intValue();
        // Only the first flag word is rewritten: its lowest bit is set and it passes through
        // updateChangedFlags, while the second word goes in exactly as captured.
        BasicTooltipKt.BasicTooltipBox(this.a, this.b, this.c, this.d, this.e, this.f, this.g, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.h | 1), this.i);
        return Unit.INSTANCE;
    }
}
