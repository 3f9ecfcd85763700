/*
 * Immutable Density that holds a screen density and a font scale, with value equality over both
 * floats.
 */
package ui.density;

import androidx.compose.animation.a_2;
import androidx.compose.ui.unit.Density;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DensityImpl implements Density {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityImpl)) {
            return false;
        }
        DensityImpl densityImpl = (DensityImpl) obj;
        // Float.compare matches Float.hashCode, so NaN equals NaN and 0.0f differs from -0.0f,
        // which keeps equals and hashCode consistent.
        return Float.compare(this.density, densityImpl.density) == 0 && Float.compare(this.fontScale, densityImpl.fontScale) == 0;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final int hashCode() {
        // The density hash is scaled by 31, so swapping the two values generally changes the
        // result.
        return Float.hashCode(this.fontScale) + (Float.hashCode(this.density) * 31);
    }

    @Override
    @NotNull
    public final String toString() {
        return a_2.b(new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale="), this.fontScale, ')');
    }
}
