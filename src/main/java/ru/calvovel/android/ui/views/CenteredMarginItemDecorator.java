/*
 * Adds item offsets that center a block of fixed-width columns inside a grid RecyclerView. It
 * reads the span count from the GridLayoutManager and the column width from the
 * AutofitRecyclerView parent, so it works only on such a parent and throws ClassCastException on
 * any other. The leftover width after all columns and their side margins is split evenly to the
 * left and right. Only holders whose view type appears in the list get offsets; all others keep
 * the rect as passed in.
 */
package ru.calvovel.android.ui.views;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.commons.views.recycler.AutofitRecyclerView;
import ru.calvovel.android.news.presentation.NewNewsListAdapter;

public class CenteredMarginItemDecorator extends RecyclerView.ItemDecoration {

    public int marginLeft;
    public int marginTop;
    public int marginRight;
    public int marginBottom;


    public CenteredMarginItemDecorator(int marginLeft, int marginTop, int marginRight, int marginBottom) {
        this.marginLeft = marginLeft;
        this.marginTop = marginTop;
        this.marginRight = marginRight;
        this.marginBottom = marginBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        final int totalSpanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        // Width of one element, not counting its margins.
        final int elementWidth = ((AutofitRecyclerView) parent).getColumnWidth();

        int parentWidth = 0;

        // Before the first layout getWidth is 0, so the measured width is used.
        if (parent.getWidth() > 0) {
            parentWidth = parent.getWidth();
        } else {
            parentWidth = parent.getMeasuredWidth();
        }

        // Each grid cell is this wide, since GridLayoutManager splits the parent width evenly
        // across spans.
        int itemWidth = parentWidth / totalSpanCount;
        int totalElementWidth = marginLeft + elementWidth + marginRight;

        final int adapterPosition = parent.getChildAdapterPosition(view);
        // Width left after every column and its margins; half of it goes on the left side.
        int freeSize = parentWidth - (totalElementWidth * totalSpanCount);
        if (holder.getItemViewType() == 3 || holder.getItemViewType() == 4
                || holder.getItemViewType() == 5
                || holder.getItemViewType() == 6
                || holder.getItemViewType() == 7
                || holder.getItemViewType() == 8
                || holder.getItemViewType() == 9
                || holder.getItemViewType() == 10
                || holder.getItemViewType() == 11
                || holder.getItemViewType() == 12
                || holder.getItemViewType() == 13
                ||
                holder.getItemViewType() == NewNewsListAdapter.TypeView.ITEM_VIEW_TYPE_TODAY.getId()
                ||
                holder.getItemViewType() == NewNewsListAdapter.TypeView.ITEM_VIEW_TYPE_YESTERDAY.getId()
                ||
                holder.getItemViewType() == NewNewsListAdapter.TypeView.ITEM_VIEW_TYPE_LAST_WEEK.getId()
                ||
                holder.getItemViewType() == NewNewsListAdapter.TypeView.ITEM_VIEW_TYPE_NEWS.getId()
                ||
                holder.getItemViewType() == NewNewsListAdapter.TypeView.ITEM_VIEW_TYPE_LAST_MONTH.getId()
                ||
                holder.getItemViewType() == 33
                || holder.getItemViewType() == 55
                || holder.getItemViewType() == 77
                || holder.getItemViewType() == 88
                || holder.getItemViewType() == 99
                || holder.getItemViewType() == 14
                || holder.getItemViewType() == Integer.MIN_VALUE) {
            // Column of this item, from the grid's span lookup.
            int columnIndex =((GridLayoutManager) parent.getLayoutManager()).getSpanSizeLookup().getSpanIndex(adapterPosition, totalSpanCount);
            // Shifts each cell so elements sit next to each other after the free-space gap; for
            // example, with width 1000, 3 spans, element 280 and margins 10, cells are 333 wide
            // and the offsets are 60, 27 and -6, which put elements at 60, 360 and 660.
            int offset = (int) (( freeSize / 2)
                    + ((marginLeft + elementWidth + marginRight) * (columnIndex))
                    - (itemWidth * (columnIndex)))
                    + marginLeft;

            // Only the left inset changes per column; the top, right and bottom insets are the
            // plain margins.
            outRect.set(offset, marginTop, marginRight, marginBottom);
        }
    }

}
