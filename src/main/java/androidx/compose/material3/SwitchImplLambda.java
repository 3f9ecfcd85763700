package androidx.compose.material3;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Re-runs the switch composable with the captured arguments on recomposition. */
public final class SwitchImplLambda implements Function2 {
    public final Modifier modifier;
    public final boolean checked;
    public final boolean enabled;
    public final SwitchColors colors;
    public final Function2 thumbContent;
    public final InteractionSource interactionSource;
    public final Shape shape;
    /**
     * Flags from the first call; there is no default mask, so every argument is passed explicitly.
     */
    public final int changed;

    public SwitchImplLambda(Modifier modifier, boolean checked, boolean enabled, SwitchColors switchColors, Function2 thumbContent, InteractionSource interactionSource, Shape shape, int changed) {
        this.modifier = modifier;
        this.checked = checked;
        this.enabled = enabled;
        this.colors = switchColors;
        this.thumbContent = thumbContent;
        this.interactionSource = interactionSource;
        this.shape = shape;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The local is never used; reading it initializes SwitchKt before its function is called.
        float switchConstant = SwitchKt.a;
        // The changed value with bit 0 set marks a forced re-run; omitting it could let the
        // composable skip on stale flags.
        SwitchKt.a(modifier, checked, enabled, colors, thumbContent, interactionSource, shape, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
