/*
 * FontScaleConverter that scales text linearly: sp to dp multiplies by the font scale and dp to sp
 * divides by it, so the two calls undo each other.
 */
package ui.density;

import androidx.compose.animation.a_2;
import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override // androidx.compose.ui.unit.fontscaling.FontScaleConverter
    public final float convertDpToSp(float f) {
        // With fontScale 1.5, 15 dp maps back to 10 sp. A fontScale of 0 gives infinity or NaN
        // rather than an exception.
        return f / this.fontScale;
    }

    @Override // androidx.compose.ui.unit.fontscaling.FontScaleConverter
    public final float convertSpToDp(float f) {
        return f * this.fontScale;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality and the hash depend only on fontScale, compared with Float.compare, so NaN
        // matches NaN.
        return (obj instanceof LinearFontScaleConverter) && Float.compare(this.fontScale, ((LinearFontScaleConverter) obj).fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    @NotNull
    public final String toString() {
        return a_2.b(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
    }
}
