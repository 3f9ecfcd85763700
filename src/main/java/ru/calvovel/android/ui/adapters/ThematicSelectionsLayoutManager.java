/*
 * Shrinks and fades the children of a horizontal list according to how far each child's center
 * lies from the list's center, redoing this after every layout pass and horizontal scroll. When
 * scrolling stops, the child with the largest scale, the one nearest the center, is handed to the
 * registered listener.
 */
package ru.calvovel.android.ui.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ThematicSelectionsLayoutManager extends LinearLayoutManager {
    private float scaleDownBy = 0.66f; // more this value - more shrink the child
    private float scaleDownDistance = 0.9f;// more this value - smaller the gap between 2 near views
    private boolean changeAlpha = true;
    private onScrollStopListener onScrollStopListener;

    public ThematicSelectionsLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        scaleDownView();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // In a non-horizontal orientation, horizontal scrolling consumes nothing and leaves the
        // scales unchanged.
        if (getOrientation() == HORIZONTAL) {
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            scaleDownView();
            return scrolled;
        } else {
            return 0;
        }
    }

    /**
     * The scale falls linearly from 1 at the center to 1 - scaleDownBy at scaleDownDistance
     * half-widths away, and stays there beyond. Example: width 1000 gives mid 500 and a unit of
     * 450; a child centered at 725 is 225 away, so 1 - 0.66 × 0.5 = 0.67; any child 450 or more
     * away gets 0.34.
     */
    public void scaleDownView() {
        float mid = getWidth() / 2.0f;
        float unitScaleDownDist = scaleDownDistance * mid;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
            float scale = 1 + ((-1 * scaleDownBy) * Math.min(unitScaleDownDist, Math.abs(mid - childMid)) / unitScaleDownDist);

            child.setScaleX(scale);
            child.setScaleY(scale);
            if (changeAlpha){
                // Opacity follows the scale, so edge children drop to 0.34 with the defaults.
                child.setAlpha(scale);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (onScrollStopListener != null) {
                float maxScale = 0;
                int selectedPosition = 0;
                // The index picked is a child index among attached views, not an adapter position;
                // on equal scales the first one wins.
                for (int i = 0; i < getChildCount(); i++) {
                    if (maxScale < getChildAt(i).getScaleY()) {
                        maxScale = getChildAt(i).getScaleY();
                        selectedPosition = i;
                    }
                }
                onScrollStopListener.selectedView(getChildAt(selectedPosition));
            }
        }
    }

    public float getScaleDownBy() {
        return scaleDownBy;
    }

    public void setScaleDownBy(float scaleDownBy) {
        this.scaleDownBy = scaleDownBy;
    }

    public float getScaleDownDistance() {
        return scaleDownDistance;
    }

    public void setScaleDownDistance(float scaleDownDistance) {
        this.scaleDownDistance = scaleDownDistance;
    }

    public boolean isChangeAlpha() {
        return changeAlpha;
    }

    public void setChangeAlpha(boolean changeAlpha) {
        this.changeAlpha = changeAlpha;
    }

    public interface onScrollStopListener {
        void selectedView(View view);
    }

    public void setOnScrollStopListener(ThematicSelectionsLayoutManager.onScrollStopListener listener) {
        onScrollStopListener = listener;
    }
}
