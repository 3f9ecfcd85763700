/*
 * Re-runs LinearProgressIndicator with the modifier, colours, stroke cap and flag masks captured
 * at construction whenever the runtime calls it with a Composer. The runtime's Integer argument is
 * ignored.
 */
package androidx.compose.material;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda that re-invokes LinearProgressIndicator with the captured arguments. */
public final class LinearProgressContentLambda implements Function2 {
    public final Modifier modifier;
    /**
     * Colours are held as packed long values and passed through without conversion.
     */
    public final long color;
    public final long backgroundColor;
    public final int strokeCap;
    public final int changed;
    public final int defaults;

    public LinearProgressContentLambda(Modifier modifier, long color, long backgroundColor, int strokeCap, int changed, int defaults) {
        this.modifier = modifier;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.strokeCap = strokeCap;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        float indicatorDimension = ProgressIndicatorKt.a;
        // changed gets bit 0 set before updateChangedFlags, while defaults passes through so
        // parameters that were omitted stay defaulted.
        ProgressIndicatorKt.LinearProgressIndicator_2cYBFYY(this.modifier, this.color, this.backgroundColor, this.strokeCap, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
