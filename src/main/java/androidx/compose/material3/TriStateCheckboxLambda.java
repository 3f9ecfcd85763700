package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.state.ToggleableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for TriStateCheckbox; c is the check mark stroke and d is the box stroke, and
 * passing them in the wrong order would swap how the two are drawn.
 */
public final class TriStateCheckboxLambda implements Function2 {
    public final Stroke d;
    public final Stroke c;
    public final CheckboxColors g;
    public final boolean f;
    public final MutableInteractionSource h;
    public final Modifier e;
    public final Function0 b;
    public final ToggleableState a;
    public final int i;
    public final int j;

    public TriStateCheckboxLambda(ToggleableState toggleableState, Function0 onClick, Stroke checkStroke, Stroke boxStroke,
                Modifier modifier, boolean enabled, CheckboxColors colors,
                MutableInteractionSource interactionSource, int changed, int defaults) {
        a = toggleableState;
        b = onClick;
        c = checkStroke;
        d = boxStroke;
        e = modifier;
        f = enabled;
        g = colors;
        h = interactionSource;
        i = changed;
        j = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        changedArg = (Integer)changedArg;
        float ignored = CheckboxKt.a;
        // Bit 0 of the changed mask forces recomposition; the defaults mask in j is passed
        // through.
        CheckboxKt.TriStateCheckbox(this.a, this.b, this.c, this.d, this.e, this.f, this.g, this.h, composer, RecomposeScopeImplKt.updateChangedFlags((int)(this.i | 1)), this.j);
        return Unit.INSTANCE;
    }
}
