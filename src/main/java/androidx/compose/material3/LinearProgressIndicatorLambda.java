/*
 * Replays a LinearProgressIndicator_2cYBFYY call with the captured modifier, indicator color,
 * track color and stroke value, letting that call be restarted against a composer. The colors stay
 * as packed longs and pass through with no conversion.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinearProgressIndicatorLambda implements Function2 {
    public final Modifier $modifier;
    public final long $color;
    public final long $trackColor;
    /**
     * An int passed as is; nothing here assigns it a unit or range.
     */
    public final int $strokeWidth;
    public final int $$changed;
    public final int $$changed1;

    public LinearProgressIndicatorLambda(Modifier modifier, long color, long trackColor, int strokeWidth, int changed, int changed1) {
        this.$modifier = modifier;
        this.$color = color;
        this.$trackColor = trackColor;
        this.$strokeWidth = strokeWidth;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // reading the field makes sure the file class is initialized
        float ignored = ProgressIndicatorKt.a;
        // Bit 0 of the first flag word is set before the update, so 2 becomes 3. The second word
        // is forwarded as captured.
        ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY(this.$modifier, this.$color, this.$trackColor, this.$strokeWidth, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$changed1);
        return Unit.INSTANCE;
    }
}
