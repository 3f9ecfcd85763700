/*
 * Holds every argument of one FilledTonalIconToggleButton call so that the composition runtime can
 * call it again with a new Composer. The constructor captures the values once. Each invoke reads
 * them back, passes them in the order IconButtonKt.FilledTonalIconToggleButton takes them, and
 * returns Unit.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilledTonalIconToggleButtonLambda implements Function2 {
    public final boolean checked;
    public final MutableInteractionSource interactionSource;
    public final Function1 onCheckedChange;
    public final boolean enabled;
    /**
     * Bit mask that is passed to the button on each call, after its lowest bit is set and it goes
     * through updateChangedFlags.
     */
    public final int changed;
    /**
     * Second mask, passed to the button untouched as its default flags.
     */
    public final int changed1;
    public final Shape shape;
    public final Function2 content;
    public final IconToggleButtonColors colors;
    public final Modifier modifier;

    /**
     * Parameters come in a different order from the one the button takes them in, so callers must
     * match them by name, not by position.
     */
    public FilledTonalIconToggleButtonLambda(int changed, int changed1, MutableInteractionSource interactionSource, IconToggleButtonColors colors, Modifier modifier, Shape shape, Function1 onCheckedChange, Function2 content, boolean checked, boolean enabled) {
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.interactionSource = interactionSource;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        boolean checked = this.checked;
        Function1 onCheckedChange = this.onCheckedChange;
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        Shape shape = this.shape;
        IconToggleButtonColors iconToggleButtonColors = this.colors;
        MutableInteractionSource mutableInteractionSource = this.interactionSource;
        Function2 content = this.content;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.changed1;
        IconButtonKt.FilledTonalIconToggleButton(checked, onCheckedChange, modifier, enabled, shape, iconToggleButtonColors, mutableInteractionSource, content, (Composer) composerArg, updatedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
