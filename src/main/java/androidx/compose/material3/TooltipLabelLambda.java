/*
 * Replays a LabelKt.a call with the captured enabled flag, tooltip state and interaction source,
 * so that call can be restarted against a composer. Only one flag word is captured.
 */
package androidx.compose.material3;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TooltipLabelLambda implements Function2 {
    public final boolean $enabled;
    public final TooltipState $state;
    public final MutableInteractionSource $interactionSource;
    public final int $$changed;

    /**
     * The tooltip state and interaction source are stored as references and shared with the
     * caller.
     */
    public TooltipLabelLambda(boolean enabled, TooltipState tooltipState, MutableInteractionSource mutableInteractionSource, int changed) {
        this.$enabled = enabled;
        this.$state = tooltipState;
        this.$interactionSource = mutableInteractionSource;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // Bit 0 of the captured flags is set before the update, so 4 becomes 5. The value of the
        // second invoke argument is not forwarded.
        LabelKt.a(this.$enabled, this.$state, this.$interactionSource, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
