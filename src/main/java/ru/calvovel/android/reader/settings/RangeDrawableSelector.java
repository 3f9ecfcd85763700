/*
 * Picks a divider drawable for each RecyclerView row. A row whose absolute adapter position falls
 * inside any of the inclusive ranges gets inRangeDrawable, and every other row gets
 * outOfRangeDrawable.
 */
package ru.calvovel.android.reader.settings;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.ranges.IntRange;

import ru.calvovel.android.commons.views.DividerItemDecoration;

public final class RangeDrawableSelector implements DividerItemDecoration.ItemDecorationSelector {
    public final List<IntRange> ranges;
    public final int inRangeDrawable;
    public final int outOfRangeDrawable;

    public RangeDrawableSelector(List<IntRange> ranges, int inRangeDrawable,
                                 int outOfRangeDrawable) {
        this.ranges = ranges;
        this.inRangeDrawable = inRangeDrawable;
        this.outOfRangeDrawable = outOfRangeDrawable;
    }

    @Override
    public Integer provideDrawable(RecyclerView.ViewHolder viewHolder) {
        if (shouldShow(viewHolder)) {
            return inRangeDrawable;
        }
        return outOfRangeDrawable;
    }

    /**
     * Scans the ranges in list order and returns at the first match. With ranges [0..2] and
     * [5..5], positions 1 and 5 match and position 3 does not. An empty list matches nothing, so
     * every row gets outOfRangeDrawable.
     */
    private boolean shouldShow(RecyclerView.ViewHolder holder) {
        if (ranges.isEmpty()) {
            return false;
        }
        for (IntRange range : ranges) {
            if (range.contains(holder.getAbsoluteAdapterPosition())) {
                return true;
            }
        }
        
        return false;
    }
}
