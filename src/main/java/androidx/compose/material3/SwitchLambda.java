package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for Switch, keeping the checked value and callbacks from the first call.
 */
public final class SwitchLambda implements Function2 {
    public final boolean checked;
    public final SwitchColors colors;
    public final boolean enabled;
    public final MutableInteractionSource interactionSource;
    public final Function1 onCheckedChange;
    public final Modifier modifier;
    public final Function2 thumbContent;
    public final int changed;
    public final int changed1;

    /**
     * Argument order follows the Switch call in invoke, with the flag words last.
     */
    public SwitchLambda(boolean checked, Function1 onCheckedChange, Modifier modifier, Function2 thumbContent, boolean enabled, SwitchColors switchColors, MutableInteractionSource mutableInteractionSource, int changed, int changed1) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.thumbContent = thumbContent;
        this.enabled = enabled;
        this.colors = switchColors;
        this.interactionSource = mutableInteractionSource;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float switchDimension = SwitchKt.a;
        // Bit 0 on the first word forces a run on restart. changed1 is forwarded unchanged.
        SwitchKt.Switch(this.checked, this.onCheckedChange, this.modifier, this.thumbContent, this.enabled, this.colors, this.interactionSource, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
