/*
 * Draws a row of page dots over the bottom of a RecyclerView: one translucent dot per adapter
 * item, then the dot for the first visible item in the active color. Sizes come from the system
 * display density. Each frame onDrawOver reads the parent's adapter and casts its layout manager
 * to LinearLayoutManager, so both must be set. setupColorsForThematicSelections swaps both colors,
 * which take effect from the next draw.
 */
package ru.calvovel.android.store.views;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class LinePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read from system resources once per class load, not from the RecyclerView's own context.
     */
    public final static float density = Resources.getSystem().getDisplayMetrics().density;
    public final int dotRadius = (int) (4 * density);
    public final float strokeWidth = 2 * density;

    public final float itemWidth = density * 8;
    public final float itemGap = density * 6;

    public final Interpolator interpolator = new AccelerateDecelerateInterpolator();
    public final Paint paint = new Paint();
    public int activeColor = Color.WHITE;
    /**
     * White with alpha 0xa6, about 65% opaque.
     */
    public int inactiveColor = 0xa6ffffff;

    public LinePagerIndicatorDecoration() {
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }

    /**
     * Draw the dots above the recycler view
     *
     * @param c      canvas
     * @param parent recycler view
     * @param state  is used internally by RecyclerView
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        final int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = itemWidth * itemCount;
        // Example at density 2 with 5 items: 16 px dots and 12 px gaps give 80 + 48 = 128 px, so
        // on a 1080 px parent the row starts at 476.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * itemGap;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - dotRadius / 2F - 16 * density;

        // draw the inactive dots
        paint.setColor(inactiveColor);

        // Dots are stepped by itemWidth + itemGap (28 px at density 2); radius / 2 is integer
        // division, so a 7 px radius shifts centres by 3, not 3.5.
        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            final int radius = dotRadius;
            float halfRadius = radius / 2;
            c.drawCircle(start + halfRadius, indicatorPosY + halfRadius, radius, paint);
            start += itemWidth + itemGap;
        }

        final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Follows the first even partly visible item, so the highlight changes only when the
        // previous page has scrolled fully out.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        // With no child laid out only the inactive dots are drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        final View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        interpolator.getInterpolation(left * -1 / (float) width);

        drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition);
    }

    /**
     * Draw an active dot
     */
    public final void drawActiveDot(Canvas c, float indicatorStartX, float indicatorPosY, int highlightPosition) {
        paint.setColor(activeColor);
        // Same stride and half-radius shift as the inactive loop, so it covers dot
        // highlightPosition exactly; position 2 at density 2 sits 56 px after the row start.
        float highlightStart = indicatorStartX + (itemWidth + itemGap) * highlightPosition;
        // center vertically in the allotted space
        int radius = dotRadius;
        c.drawCircle(highlightStart + (radius / 2), indicatorPosY + (radius / 2), radius, paint);
    }

    public void setupColorsForThematicSelections(@ColorInt int activeColor, @ColorInt int inActiveColor) {
        this.activeColor = activeColor;
        this.inactiveColor = inActiveColor;
    }

}
