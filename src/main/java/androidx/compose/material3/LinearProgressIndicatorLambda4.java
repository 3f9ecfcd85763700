package androidx.compose.material3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LinearProgressIndicator. Both colors are kept as packed longs.
 */
public final class LinearProgressIndicatorLambda4 implements Function2 {
    public final long color;
    public final Modifier modifier;
    public final long trackColor;
    public final int changed;
    public final int changed1;

    public LinearProgressIndicatorLambda4(Modifier modifier, long color, long trackColor, int changed, int changed1) {
        this.modifier = modifier;
        this.color = color;
        this.trackColor = trackColor;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        float indicatorDimension = ProgressIndicatorKt.a;
        // Forces bit 0 on the first flags word so the restart runs. changed1 is passed as given.
        ProgressIndicatorKt.LinearProgressIndicator_RIQooxk(this.modifier, this.color, this.trackColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }
}
