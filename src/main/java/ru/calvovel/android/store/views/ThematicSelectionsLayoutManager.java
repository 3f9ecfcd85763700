/*
 * Horizontal LinearLayoutManager that shrinks, and optionally fades, children according to how far
 * they are from the centre. After every layout pass and every horizontal scroll, scaleDownView
 * recomputes each child's scale and alpha. When scrolling comes to rest, the visible child with
 * the largest scale is reported to onScrollStopListener. The setters only store values, so changes
 * show at the next layout or scroll.
 */
package ru.calvovel.android.store.views;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ThematicSelectionsLayoutManager extends LinearLayoutManager {

    /**
     * Fraction taken off the scale at or beyond the cutoff distance: 0.66 leaves a minimum scale
     * of 0.34.
     */
    public float scaleDownBy = 0.66f;
    /**
     * Cutoff as a fraction of half the width: at 0.9, children more than 90% of the half-width
     * from centre stay at minimum scale.
     */
    public float scaleDownDistance = 0.9f;
    public boolean changeAlpha = true;
    public onScrollStopListener scrollStopListener;

    public ThematicSelectionsLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public float getScaleDownBy() {
        return scaleDownBy;
    }

    /**
     * Set the value by which child views will be scaled-down
     *
     * @see #setScaleDownDistance(float)
     */
    public void setScaleDownBy(float scaleDownBy) {
        this.scaleDownBy = scaleDownBy;
    }



    public float getScaleDownDistance() {
        return scaleDownDistance;
    }


    /**
     * Set the distance-from-center factor to stop child views from scaling-down
     *
     */
    public void setScaleDownDistance(float scaleDownDistance) {
        this.scaleDownDistance = scaleDownDistance;
    }


    public boolean isChangeAlpha() {
        return changeAlpha;
    }

    /**
     * Set change-alpha flag
     */
    public void setChangeAlpha(boolean changeAlpha) {
        this.changeAlpha = changeAlpha;
    }

    public void setOnScrollStopListener(onScrollStopListener scrollStopListener) {
        this.scrollStopListener = scrollStopListener;
    }


    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleDownView();
    }


    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && scrollStopListener != null) {
            // Picks the visible child nearest the centre via its largest scaleY; ties keep the
            // earlier position, and 0 is reported if no visible child has a positive scale.
            int selected = 0;
            float cur = 0;
            int first = findFirstVisibleItemPosition();
            int last = findLastVisibleItemPosition();

            for (int i = first; i <= last; i++) {
                if (cur < findViewByPosition(i).getScaleY()) {
                    cur = findViewByPosition(i).getScaleY();
                    selected = i;
                }
            }
            // Looks the view up by adapter position, so it matches the reported position.
            scrollStopListener.selectedView(selected, findViewByPosition(selected));
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In vertical orientation it reports no horizontal scroll and skips rescaling.
        if (getOrientation() == LinearLayoutManager.HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);

            scaleDownView();
            return scrolled;
        } else {
            return 0;
        }
    }

    public void scaleDownView() {
        // Example: width 1000 gives mid 500 and cutoff 450; a child centred at 275 is 225 away, so
        // scale = 1 − 0.66 × 225/450 = 0.67, while one 450 or more away gets 0.34.
        float mid = getWidth() / 2.0f;
        float d1 = scaleDownDistance * mid;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            float d = Math.min(d1, Math.abs(mid - childMid));

            float scale = d * (scaleDownBy * -1.0f) / d1 + 1.0f;

            child.setScaleX(scale);
            child.setScaleY(scale);

            if (changeAlpha) {
                // Alpha reuses the scale, so by default the farthest children are also only 34%
                // opaque.
                child.setAlpha(scale);
            }
        }
    }


    public interface onScrollStopListener {
        void selectedView(int position, View view);
    }
}
