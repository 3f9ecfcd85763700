/*
 * Captures the arguments of one determinate linear progress indicator call and replays it with the
 * composer passed to invoke. The second invoke argument is unboxed but not used. The changed flags
 * get their lowest bit set before updateChangedFlags, and the defaults mask is forwarded
 * unchanged.
 */
package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LinearProgressIndicatorContent
implements Function2 {
    /**
     * This is a fixed snapshot, so redrawing through this object shows the same progress until a
     * new instance is built.
     */
    public final float progress;
    public final Modifier modifier;
    public final long color;
    public final long trackColor;
    public final int changed;
    public final int defaults;

    public LinearProgressIndicatorContent(float progress, int changed, int defaults, long color, long trackColor, Modifier modifier) {
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Colors are forwarded as packed longs in the order indicator color then track color.
     */
    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)flagsArg).intValue();
        float gapSize = ProgressIndicatorKt.LinearIndicatorTrackGapSize;
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ProgressIndicatorKt.LinearProgressIndicator_eaDK9VM(this.progress, this.modifier, this.color, this.trackColor, composer, n, this.defaults);
        return Unit.INSTANCE;
    }
}
