/*
 * Captures the arguments of a Checkbox call and replays them against a composer later. Checkbox
 * receives the checked value, callback, modifier, enabled flag, colors and interaction source in
 * that order. The second invoke argument is cast to Integer, but its value is not forwarded; the
 * stored flag words are.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CheckboxLambda implements Function2 {
    public final boolean $checked;
    public final Function1 $onCheckedChange;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final CheckboxColors $colors;
    public final MutableInteractionSource $interactionSource;
    public final int $$changed;
    public final int $$changed1;

    /**
     * Parameter order differs from field order: both flag words come first, then interaction
     * source, colors, modifier, callback, checked and enabled. Callers must construct it in
     * exactly this order.
     */
    public CheckboxLambda(int changed, int changed1, MutableInteractionSource mutableInteractionSource, CheckboxColors checkboxColors, Modifier modifier, Function1 onCheckedChange, boolean checked, boolean enabled) {
        this.$checked = checked;
        this.$onCheckedChange = onCheckedChange;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$colors = checkboxColors;
        this.$interactionSource = mutableInteractionSource;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // reading the field makes sure the file class is initialized
        float ignored = CheckboxKt.a;
        // Bit 0 of the first flag word is always set before the update, so a stored 0 becomes 1.
        // The second word goes through as stored.
        CheckboxKt.Checkbox(this.$checked, this.$onCheckedChange, this.$modifier, this.$enabled, this.$colors, this.$interactionSource, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
