/*
 * Supplies one shared Compose shape whose outline is a rounded rectangle over the whole given
 * size, with each corner radius set to half the smaller side. A square therefore becomes a circle,
 * and a longer box gets fully rounded ends.
 */
package app.compose.text;

import androidx.compose.ui.geometry.CornerRadius;
import androidx.compose.ui.geometry.RoundRectKt;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;
import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import org.jetbrains.annotations.NotNull;

public final class CircleShape implements Shape {
    @NotNull
    public static final CircleShape INSTANCE = new CircleShape();

    @Override
    @NotNull
    public final Outline createOutline_Pq9zytI(long size, @NotNull LayoutDirection layoutDirection, @NotNull Density density) {
        // For a 100 by 40 size the smaller side is 40, so the radius is 20.
        float radius = Size.getMinDimension_impl(size) / 2F;
        return new Outline.Rounded(
                RoundRectKt.RoundRect_ZAM2FJo(
                        SizeKt.toRect_uvyYCjk(size),
                        CornerRadius.constructor_impl(((long) Float.floatToRawIntBits(radius) << 32) | (Float.floatToRawIntBits(radius) & 0xFFFFFFFFL)),
                        CornerRadius.constructor_impl(((long) Float.floatToRawIntBits(radius) << 32) | (Float.floatToRawIntBits(radius) & 0xFFFFFFFFL)),
                        CornerRadius.constructor_impl(((long) Float.floatToRawIntBits(radius) << 32) | (Float.floatToRawIntBits(radius) & 0xFFFFFFFFL)),
                        CornerRadius.constructor_impl(((long) Float.floatToRawIntBits(radius) << 32) | (Float.floatToRawIntBits(radius) & 0xFFFFFFFFL))
                )
        );
    }
}
