/*
 * Marquee spacing that is always the stored spacing rounded to whole pixels with the given
 * density, whatever the container and content widths are.
 */
package androidx.compose.foundation;

import androidx.compose.ui.unit.Density;

public final class FixedMarqueeSpacing implements MarqueeSpacing {
    public final float a;

    public FixedMarqueeSpacing(float spacing) {
        this.a = spacing;
    }

    @Override
    public final int calculateSpacing(Density density, int containerWidth, int contentWidth) {
        return density.roundToPx_0680j_4(this.a);
    }
}
