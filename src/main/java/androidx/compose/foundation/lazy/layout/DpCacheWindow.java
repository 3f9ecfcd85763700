/*
 * A lazy-layout cache window of fixed size, built from two Dp distances for the regions ahead of
 * and behind the viewport. Both calculate methods ignore the viewport size and only convert their
 * Dp value to pixels with the given density. Two windows are equal when both Dp values match, and
 * hashCode combines the same two values.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Cache window with fixed ahead and behind sizes given in Dp.
public final class DpCacheWindow implements LazyLayoutCacheWindow {

    /**
     * Ahead distance in Dp.
     */
    public final float a;

    /**
     * Behind distance in Dp.
     */
    public final float b;

    public DpCacheWindow(float f, float f2) {
        this.a = f;
        this.b = f2;
    }

    @Override
    public final int calculateAheadWindow(@NotNull Density density, int i) {
        // The viewport size i plays no part; for example, 100 dp at density 2 rounds to 200 px.
        return density.roundToPx_0680j_4(a);
    }

    @Override
    public final int calculateBehindWindow(@NotNull Density density, int i) {
        return density.roundToPx_0680j_4(b);

    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof DpCacheWindow)) {
            return false;
        }

        // Compares both distances with Dp equality, in the same order that hashCode combines them.
        return Dp.equals_impl0(a, ((DpCacheWindow) obj).a) && Dp.equals_impl0(b, ((DpCacheWindow) obj).b);

    }

    @Override
    public final int hashCode() {
        return Dp.hashCode_impl(b) + (Dp.hashCode_impl(a) * 31);
    }
}
