/*
 * Stores one BasicTooltipBox call so the Compose runtime can run it again when its scope
 * recomposes. The constructor keeps the position provider, text, state, modifier, both flags,
 * content and the two int masks. invoke casts the first argument to the Composer the runtime
 * supplies and replays the call with the stored values. It rebuilds the changed mask from the
 * stored one rather than from the incoming argument.
 */
package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts BasicTooltipBox with the arguments it was first called with.
public final class BasicTooltipBoxRestartLambda implements Function2 {
    /**
     * Fields a to i hold the constructor arguments in declaration order and are never reassigned,
     * so every restart replays exactly the first call's values.
     */
    public final PopupPositionProvider a;
    public final Function2 b;
    public final BasicTooltipState c;
    public final Modifier d;
    public final boolean e;
    public final boolean f;
    public final Function2 g;
    public final int h;
    public final int i;

    public BasicTooltipBoxRestartLambda(PopupPositionProvider positionProvider, Function2 text, BasicTooltipState tooltipState, Modifier modifier, boolean enableUserInput, boolean focusable, Function2 content, int changed, int defaultFlags) {
        this.a = positionProvider;
        this.b = text;
        this.c = tooltipState;
        this.d = modifier;
        this.e = enableUserInput;
        this.f = focusable;
        this.g = content;
        this.h = changed;
        this.i = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed into the stored changed mask before updateChangedFlags. The defaults mask
        // i goes through untouched, so parameters that took defaults on the first call take them
        // again.
        BasicTooltip_androidKt.BasicTooltipBox(this.a, this.b, this.c, this.d, this.e, this.f, this.g, composer, RecomposeScopeImplKt.updateChangedFlags(this.h | 1), this.i);
        return Unit.INSTANCE;
    }
}
