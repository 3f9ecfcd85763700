/*
 * Computes how far a rounded rectangle's content is inset: horizontally by getInset, and
 * vertically by getShadowSize, which scales size by 1.5.
 */
package app.ui.cardview;

import android.graphics.drawable.Drawable;

public abstract class RoundRectShadowMath extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0d));

    public static float getInset(float size, float radius, boolean preventCornerOverlap) {
        // With overlap prevention, each result adds (1 - cos 45°) × radius, about 0.293 × radius.
        return preventCornerOverlap ? (float) ((1.0d - COS_45) * radius + size) : size;
    }

    public static float getShadowSize(float size, float radius, boolean preventCornerOverlap) {
        return preventCornerOverlap ? (float) ((1.0d - COS_45) * radius + size * 1.5f) : size * 1.5f;
    }
}
