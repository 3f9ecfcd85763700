/*
 * Chooses a divider drawable id for each RecyclerView item. An item whose adapter position lies
 * inside any of the ranges gets rangeDrawable, and every other item gets defaultDrawable.
 */
package ru.calvovel.android.reader.settings.pdf;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.ranges.IntRange;

import ru.calvovel.android.commons.views.DividerItemDecoration;

public final class RangeDrawableSelector implements DividerItemDecoration.ItemDecorationSelector {

    public final List<IntRange> ranges;
    public final int rangeDrawable;
    public final int defaultDrawable;

    public RangeDrawableSelector(List<IntRange> ranges, int rangeDrawable, int defaultDrawable) {
        this.ranges = ranges;
        this.rangeDrawable = rangeDrawable;
        this.defaultDrawable = defaultDrawable;
    }

    /**
     * Range bounds are inclusive. With ranges [0..2], position 2 returns rangeDrawable and
     * position 3 returns defaultDrawable. An empty list returns the default without reading the
     * position.
     */
    @Override
    public Integer provideDrawable(RecyclerView.ViewHolder viewHolder) {
        if (ranges.isEmpty()) {
            return defaultDrawable;
        }
        for (IntRange range : ranges) {
            if (range.contains(viewHolder.getAbsoluteAdapterPosition())) {
                return rangeDrawable;
            }
        }
        return defaultDrawable;
    }

}
