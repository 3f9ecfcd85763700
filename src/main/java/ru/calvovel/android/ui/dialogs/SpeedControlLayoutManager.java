/*
 * A LinearLayoutManager that fades its children according to their distance from the horizontal
 * middle of the list. After every layout pass and every horizontal scroll, scaleDownView
 * recomputes each visible child's alpha. Turning changeAlpha off stops updates and leaves children
 * at their last alpha.
 */
package ru.calvovel.android.ui.dialogs;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedControlLayoutManager extends LinearLayoutManager {
    public boolean changeAlpha = true;
    /**
     * Creates a LinearLayoutManager with the given orientation
     * @param context Current context, will be used to access resources.
     */
    public SpeedControlLayoutManager(Context context, int orientation, boolean b) {
        super(context, orientation, b);
    }

    public boolean isChangeAlpha() {
        return this.changeAlpha;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleDownView();
    }

    public void scaleDownView() {
        // mid is half the manager's width, and each child's centre is measured against it using
        // decorated edges.
        float mid = (float) getWidth() / 2.0f;
        for (int i = 0; i < getChildCount(); i++) {
            View scrap = getChildAt(i);
            float left = (float) getDecoratedLeft(scrap);
            float right = (float) getDecoratedRight(scrap);
            float childMid = (left + right) / 2.0f;
            float distanceFromCenter = Math.abs(mid - childMid);
            float d0 = 0.0f;
            float d1 = mid;
            // With d0 at 0, s is -min(mid, distance)/mid, so scale runs from 1 at the centre down
            // to 0 at mid or beyond. For example, width 400 gives mid 200; a child centred at 300
            // is 100 away, so s = -0.5 and alpha is 0.5.
            float s = ((-1.0f) * (Math.min(d1, distanceFromCenter - d0))) / mid;
            float scale = 1.0f + s;

            if (changeAlpha) {
                scrap.setAlpha(scale);
            }
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,RecyclerView.State state) {
        int res = 0;
        // In vertical orientation no horizontal scroll happens, so 0 is returned and the alphas
        // are not recomputed.
        if (getOrientation() == HORIZONTAL) {
            res = super.scrollHorizontallyBy(dx, recycler, state);
            scaleDownView();
        }

        return res;
    }

    public void setChangeAlpha(boolean changeAlpha) {
        this.changeAlpha = changeAlpha;
    }
}
