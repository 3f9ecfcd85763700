/*
 * Draws a filled rounded rectangle as a card background, with optional tinting and optional compat
 * insets. Bounds come from onBoundsChange or CardViewHelper and pass through updateBounds into
 * boundsF, used for drawing, and boundsRect, used for the outline. With compat padding on, both
 * rects shrink by the same amounts CardViewHelper uses as padding. The paint color and tint filter
 * are rebuilt from their color lists when the drawable state changes.
 */
package app.ui.cardview;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.RequiresApi;

@RequiresApi(21)
public final class RoundRectDrawable extends Drawable {
    public ColorStateList backgroundColor;
    public final RectF boundsF;
    public final Rect boundsRect;
    /**
     * Fed to RoundRectShadowMath as the size term of the inset and shadow; drawing and the outline
     * use radius instead.
     */
    public float cornerRadius;
    public final Paint paint;
    public PorterDuffColorFilter tintFilter;
    public ColorStateList tintList;
    public float radius;
    public boolean useCompatPadding = false;
    public boolean preventCornerOverlap = true;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public RoundRectDrawable(float radius, ColorStateList colorStateList) {
        this.radius = radius;
        // Flags 5 combine Paint.ANTI_ALIAS_FLAG and Paint.DITHER_FLAG.
        Paint paint = new Paint(5);
        this.paint = paint;
        // A null color list becomes a fully transparent color.
        if (colorStateList == null) {
            colorStateList = ColorStateList.valueOf(0);
        }
        this.backgroundColor = colorStateList;
        paint.setColor(colorStateList.getColorForState(getState(), this.backgroundColor.getDefaultColor()));
        this.boundsF = new RectF();
        this.boundsRect = new Rect();
    }

    /**
     * Returns null when either the list or the mode is missing, which leaves drawing untinted.
     */
    public final PorterDuffColorFilter createTintFilter(ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (colorStateList == null || mode == null) {
            return null;
        }
        return new PorterDuffColorFilter(colorStateList.getColorForState(getState(), 0), mode);
    }

    public final void updateBounds(Rect rect) {
        // A null rect, as CardViewHelper passes, means the current bounds are reused.
        if (rect == null) {
            rect = getBounds();
        }
        this.boundsF.set(rect.left, rect.top, rect.right, rect.bottom);
        this.boundsRect.set(rect);
        if (this.useCompatPadding) {
            float shadowSize = RoundRectShadowMath.getShadowSize(this.cornerRadius, this.radius, this.preventCornerOverlap);
            // Horizontal inset uses getInset and vertical uses getShadowSize, both rounded up;
            // boundsF is then reset to the whole-pixel rect.
            this.boundsRect.inset((int) Math.ceil(RoundRectShadowMath.getInset(this.cornerRadius, this.radius, this.preventCornerOverlap)), (int) Math.ceil(shadowSize));
            this.boundsF.set(this.boundsRect);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Paint paint = this.paint;
        PorterDuffColorFilter porterDuffColorFilter = this.tintFilter;
        boolean filterApplied = false;
        // The tint is applied only when the paint has no color filter of its own, so
        // setColorFilter takes precedence. It is cleared again after drawing so it is never
        // mistaken for that filter on the next call.
        if (porterDuffColorFilter != null && paint.getColorFilter() == null) {
            paint.setColorFilter(this.tintFilter);
            filterApplied = true;
        }
        RectF rectF = this.boundsF;
        float radius = this.radius;
        canvas.drawRoundRect(rectF, radius, radius, paint);
        if (filterApplied) {
            paint.setColorFilter(null);
        }
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT.
        return -3;
    }

    @Override
    public final void getOutline(Outline outline) {
        outline.setRoundRect(this.boundsRect, this.radius);
    }

    @Override // android.graphics.drawable.Drawable
    public final boolean isStateful() {
        ColorStateList colorStateList;
        ColorStateList colorStateList2 = this.tintList;
        // Stateful if either the tint list or the background list varies by state, or the base
        // class says so.
        return (colorStateList2 != null && colorStateList2.isStateful()) || (((colorStateList = this.backgroundColor) != null && colorStateList.isStateful()) || super.isStateful());
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        super.onBoundsChange(rect);
        updateBounds(rect);
    }

    @Override
    public final boolean onStateChange(int[] state) {
        ColorStateList colorStateList = this.backgroundColor;
        int colorForState = colorStateList.getColorForState(state, colorStateList.getDefaultColor());
        Paint paint = this.paint;
        boolean colorChanged = colorForState != paint.getColor();
        if (colorChanged) {
            paint.setColor(colorForState);
        }
        ColorStateList colorStateList2 = this.tintList;
        // Without a tint, the result reports only whether the paint color changed; with one, the
        // filter is rebuilt for the new state and true is always returned.
        if (colorStateList2 == null || this.tintMode == null) {
            return colorChanged;
        }
        this.tintFilter = createTintFilter(colorStateList2, this.tintMode);
        return true;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    /**
     * Both tint setters rebuild the filter from the current list and mode, then request a redraw.
     */
    @Override
    public final void setTintList(ColorStateList colorStateList) {
        this.tintList = colorStateList;
        this.tintFilter = createTintFilter(colorStateList, this.tintMode);
        invalidateSelf();
    }

    @Override
    public final void setTintMode(PorterDuff.Mode mode) {
        this.tintMode = mode;
        this.tintFilter = createTintFilter(this.tintList, mode);
        invalidateSelf();
    }
}
