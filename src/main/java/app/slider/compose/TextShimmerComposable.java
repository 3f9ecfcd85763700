/*
 * Restart lambda for TextShimmer_8Feqmps. It stores a width and the changed mask and, when invoked
 * with a Composer, draws the text shimmer again at that width.
 */
package app.slider.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.calvovel.android.slider.compose.ShimmersKt;

public final class TextShimmerComposable implements Function2 {
    public final float width;
    public final int changed;

    public TextShimmerComposable(float width, int changed) {
        this.width = width;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The runtime's Integer is unused, and bit 0 on the saved mask forces recomposition.
        ShimmersKt.TextShimmer_8Feqmps(this.width, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
