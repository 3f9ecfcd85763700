/*
 * Captures an OrderLabel call's modifier, count and bitmasks and repeats that call for the Compose
 * runtime through the Function2 bridge.
 */
package slider.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.view.OrderLabelKt;

/* Restart lambda: recomposes OrderLabel with the captured arguments. */
public final class OrderLabelContent implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final long $orderCount;

    /**
     * Arguments arrive as flags, mask, count, modifier, yet OrderLabel receives the modifier first
     * and then the count, so the constructor and call orders differ.
     */
    public OrderLabelContent(int changed, int defaultMask, long orderCount, Modifier modifier) {
        this.$$changed = changed;
        this.$$default = defaultMask;
        this.$orderCount = orderCount;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The default mask comes last, after the normalised flags with bit 0 forced.
        OrderLabelKt.OrderLabel(this.$modifier, this.$orderCount, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
    }
}
