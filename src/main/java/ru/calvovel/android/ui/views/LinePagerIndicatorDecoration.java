/*
 * Draws a page indicator over a horizontally paged RecyclerView: one inactive dot per adapter
 * item, centered near the bottom, with the first visible item's dot redrawn in the active color.
 * Sizes are fixed in dp from the system display density, and both colors can be replaced through
 * setupColorsForThematicSelections. Drawing happens in onDrawOver, so the dots sit above the item
 * content.
 */
package ru.calvovel.android.ui.views;

import android.content.res.Resources;
import android.graphics.Canvas;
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
     * Density comes from the system resources rather than the RecyclerView's context; every dp
     * size below is multiplied by it.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Also used as the dot radius.
     */
    private final int mIndicatorHeight = (int) (4 * DP);

    private final float mIndicatorStrokeWidth = 2 * DP;

    private final float mIndicatorItemLength = 8 * DP;

    private final float mIndicatorItemPadding = 6 * DP;

    private final Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    private final Paint mPaint = new Paint();

    /**
     * Defaults are opaque white for the active dot and partly transparent white for the others, as
     * ARGB values.
     */
    private int colorActive = 0xFFFFFFFF;
    private int colorInactive = 0xA6FFFFFF;

    public LinePagerIndicatorDecoration() {
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mIndicatorStrokeWidth);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    /**
     * The new colors take effect on the next draw; nothing is invalidated here.
     */
    public void setupColorsForThematicSelections(@ColorInt int activeColor, @ColorInt int inactiveColor){
        colorActive = activeColor;
        colorInactive = inactiveColor;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // Requires an adapter to be attached, since getAdapter is dereferenced directly.
        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = mIndicatorItemLength * itemCount;
        // Example at density 2 with 3 items: 48 px of items plus 24 px of padding makes 72 px, so
        // in a 1080 px wide list the row starts at x 504.
        float paddingBetweenItems = Math.max(0, itemCount - 1) * mIndicatorItemPadding;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // place the indicators 16dp above the bottom edge
        float indicatorPosY = parent.getHeight() - mIndicatorHeight / 2F - 16 * DP;

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // Uses the first visible item, so while swiping forward the highlight stays on the
        // outgoing page until it leaves the screen entirely.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = mInterpolator.getInterpolation(left * -1 / (float) width);

        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress, itemCount);
    }

    private void drawInactiveIndicators(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        mPaint.setColor(colorInactive);

        // width of item indicator including padding
        final float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;

        float start = indicatorStartX;
        for (int i = 0; i < itemCount; i++) {
            // draw a dot for every item
            c.drawCircle(start + mIndicatorHeight / 2, indicatorPosY + mIndicatorHeight / 2, mIndicatorHeight, mPaint);
            start += itemWidth;
        }
    }

    private void drawHighlights(Canvas c, float indicatorStartX, float indicatorPosY,
                                int highlightPosition, float progress, int itemCount) {
        mPaint.setColor(colorActive);

        // Uses the same spacing as the inactive dots; at density 2, position 1 in the example
        // above gives 504 + 28 + 4 = 536 px.
        float highlightStart = indicatorStartX + (mIndicatorItemLength + mIndicatorItemPadding) * highlightPosition
                + mIndicatorHeight / 2;
        c.drawCircle(highlightStart,indicatorPosY + mIndicatorHeight / 2, mIndicatorHeight, mPaint);
    }

    /**
     * Adds no spacing between items; the indicator overlays them instead.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
    }
}
