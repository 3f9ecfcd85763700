/*
 * Restart lambda for CoverImageShimmer_i1RSzL4. It stores a width, a height and the changed mask,
 * and redraws the shimmer with them when the runtime invokes it with a Composer.
 */
package app.slider.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.compose.ShimmersKt;

public final class CoverImageShimmerComposable implements Function2 {
    public final float width;
    public final float height;
    public final int changed;

    public CoverImageShimmerComposable(float width, float height, int changed) {
        this.width = width;
        this.height = height;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The incoming Integer is ignored, and the saved mask with bit 0 set forces the call to
        // recompose.
        ShimmersKt.CoverImageShimmer_i1RSzL4(this.width, this.height, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
