/*
 * A lazy-layout cache window whose regions ahead of and behind the viewport are fractions of the
 * viewport size, so the pixel extent grows with the viewport. The density parameter is ignored.
 * Equality and hashing use the two raw fractions.
 */
package androidx.compose.foundation.lazy.layout;

import androidx.compose.ui.unit.Density;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import util.mathconst.FloatMath;

// Cache window sized as fractions of the viewport.
public final class FractionCacheWindow implements LazyLayoutCacheWindow {

    /**
     * Fraction of the viewport size to cache ahead.
     */
    public final float a;

    /**
     * Fraction of the viewport size to cache behind.
     */
    public final float b;

    public FractionCacheWindow(float f, float f2) {
        this.a = f;
        this.b = f2;
    }

    @Override
    public final int calculateAheadWindow(@NotNull Density density, int i) {
        // Multiplies the fraction by the viewport size i and rounds; for example, 0.5 of a 1000 px
        // viewport gives 500.
        return FloatMath.roundToInt(a * i);
    }

    @Override
    public final int calculateBehindWindow(@NotNull Density density, int i) {
        return FloatMath.roundToInt(b * i);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (!(obj instanceof FractionCacheWindow)) {
            return false;
        }

        // Fractions are compared with ==, so the result follows float equality rather than
        // Float.equals.
        return a == ((FractionCacheWindow) obj).a && b == ((FractionCacheWindow) obj).b;

    }

    @Override
    public final int hashCode() {
        return Float.hashCode(b) + (Float.hashCode(a) * 31);
    }
}
