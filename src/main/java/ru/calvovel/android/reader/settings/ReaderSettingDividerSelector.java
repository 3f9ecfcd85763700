/*
 * Picks a divider drawable for each RecyclerView holder: the in-range drawable when the holder's
 * absolute adapter position falls inside any of the given IntRange ranges, otherwise the
 * out-of-range drawable.
 */
package ru.calvovel.android.reader.settings;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;
import java.util.List;

import kotlin.ranges.IntRange;

import ru.calvovel.android.commons.views.DividerItemDecoration;

public final class ReaderSettingDividerSelector implements DividerItemDecoration.ItemDecorationSelector {
    /**
     * Elements are cast to IntRange during lookup, so any other element type fails with a
     * ClassCastException.
     */
    public final List ranges;
    public final int inRangeDrawable;
    public final int outOfRangeDrawable;

    public ReaderSettingDividerSelector(List ranges, int inRangeDrawable, int outOfRangeDrawable) {

        this.ranges = ranges;
        this.inRangeDrawable = inRangeDrawable;
        this.outOfRangeDrawable = outOfRangeDrawable;
    }

    @Override
    public final Integer provideDrawable(RecyclerView.ViewHolder holder) {
        ReaderSettingPresenter.Companion companion = ReaderSettingPresenter.Companion;
        Iterable rangeList = (Iterable) this.ranges;
        if (!(rangeList instanceof Collection) || !((Collection) rangeList).isEmpty()) {
            // Holders inside any of the ranges get the in-range drawable
            for (IntRange range : (Iterable<IntRange>) rangeList) {
                // Ranges are inclusive: with ranges [0..2, 5..6], position 2 matches, while
                // position 3 falls through to the out-of-range drawable.
                if (range.contains(holder.getAbsoluteAdapterPosition())) {
                    return this.inRangeDrawable;
                }
            }
        }

        return Integer.valueOf(this.outOfRangeDrawable);
    }
}
