/*
 * Restart lambda for ExtendedBookItemShimmer_i1RSzL4. It keeps the width, height and changed mask
 * of the original call, and draws the same shimmer again when the runtime invokes it.
 */
package app.slider.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.compose.ExtendedBookItemShimmerKt;

public final class ExtendedBookItemShimmerComposable implements Function2 {
    public final float width;
    public final float height;
    public final int changed;

    public ExtendedBookItemShimmerComposable(float width, float height, int changed) {
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument is discarded, and the stored mask with bit 0 set makes the
        // restarted call recompose instead of skip.
        ExtendedBookItemShimmerKt.ExtendedBookItemShimmer_i1RSzL4(this.width, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
