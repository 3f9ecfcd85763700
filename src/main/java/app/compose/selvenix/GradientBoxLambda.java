/*
 * Reissues SkeletonItem with the width, top radius and Brush captured at construction, using the
 * composer supplied to invoke.
 */
package app.compose.selvenix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Brush;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.selvenix.redesign.ui.EmptyInitialSelveNixScreenKt;

public final class GradientBoxLambda implements Function2 {
    public final int $changed;
    public final Brush $shape;
    public final float $topRadius;
    public final float $width;

    /**
     * The constructor takes width, topRadius, shape and changed in the same order SkeletonItem
     * receives them.
     */
    public GradientBoxLambda(float width, float topRadius, Brush shape, int changed) {
        this.$width = width;
        this.$topRadius = topRadius;
        this.$shape = shape;
        this.$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The mask passed as p2 is discarded. The stored one, with bit 0 set, goes through
        // updateChangedFlags instead, so 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        EmptyInitialSelveNixScreenKt.SkeletonItem(this.$width, this.$topRadius, this.$shape, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
