/*
 * Lays out RecyclerView children from precomputed per-item rectangles: callers pass row lists and
 * a flat item list through setCoordinates, and each child takes its left, right and height from
 * the matching ResizableListItem. Rows stack downward by the height of each row's last item.
 * firstRowIndex is the shared cursor: mapChildToPosition turns a child index into an adapter
 * position by summing the sizes of the rows above it, and the scroll, visibility and accessibility
 * queries read it. onLayoutChildren picks a starting top offset and clamps the cursor, then
 * layoutRows detaches the current children, reuses views whose positions are still shown, binds
 * new ones and recycles the rest. scrollVerticallyBy shifts the children and calls layoutRows
 * again once the top child leaves the viewport or its top comes back into it, and SavedState
 * carries the cursor and top offset across configuration changes.
 */
package ru.calvovel.android.utils;

import android.content.Context;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

public class ResizableLayoutManager extends RecyclerView.LayoutManager {

    private static final int DIRECTION_NONE = -1;
    private static final int DIRECTION_START = 2;
    private static final int DIRECTION_END = 3;

    /**
     * Index of the row at the top of the layout, used as a key into rowsCoordinates. layoutRows
     * clamps it to [0, getItemCount() - 1]. When it falls past the stored rows, setCoordinates and
     * onRestoreInstanceState pull it back to at most the row count minus two.
     */
    public int firstRowIndex;
    /**
     * Splits an adapter position into the row and column stored in LayoutParams and used in
     * smooth-scroll vectors. With the default of 1, each position is its own row there, and a
     * value of 0 would make those divisions throw ArithmeticException.
     */
    public int columnCount = 1;
    /**
     * Both completely-visible positions are written only by layoutRows and returned as-is by the
     * find methods, so they reflect the last layout pass rather than the current scroll offset.
     */
    public int firstCompletelyVisiblePosition;
    public int lastCompletelyVisiblePosition;
    /**
     * Number of rows, from firstRowIndex down, whose summed heights first pass the available
     * height; recomputed by updateVisibleRowCount.
     */
    public int visibleRowCount;
    /**
     * Offset to start from when a layout begins with no children. It is set from the first
     * laid-out child and from restored state, and cleared once onLayoutChildren consumes it.
     */
    public Integer savedTopPadding;
    /**
     * All items in adapter order; layoutRows indexes it by adapter position and squashes indexes
     * above its last element to that element.
     */
    public List<ResizableListItem> flatItems;
    /**
     * Rows keyed by row index, each a list of that row's items; the first item's height stands for
     * the row's height in every height sum.
     */
    public SparseArrayCompat<List<ResizableListItem>> rowsCoordinates;

    /**
     * Range from the most recent onItemsAdded or onItemsRemoved call, so a later call overwrites
     * an earlier one. Pre-layout turns it into added positions, and the next real layout resets
     * both values to 0.
     */
    public int itemsChangedStart;
    public int itemsChangedCount;
    /**
     * Set by the first onLayoutChildren so that the recycler's cache size is chosen only once,
     * from the rows known at that time.
     */
    public boolean viewCacheSizeSet;

    public ResizableLayoutManager() {
        flatItems = new ArrayList<>();
        rowsCoordinates = new SparseArrayCompat<>();
    }

    /**
     * Rebuilds the children for the current firstRowIndex, optionally after moving it one step in
     * the given direction. itemRemoveOrAdds is read only in pre-layout, where onLayoutChildren
     * supplies the change map; scrollVerticallyBy passes null.
     */
    public final void layoutRows(final int direction, int topOffset, final RecyclerView.Recycler recycler, final RecyclerView.State state, SparseIntArray itemRemoveOrAdds) {
        SparseArray<View> remainingViews = new SparseArray<>(getChildCount());

        if (getChildCount() != 0) {
            // When children exist, the passed topOffset is replaced by the first child's current
            // top, so scroll callers can pass 0.
            topOffset = getDecoratedTop(getChildAt(0));
            for (int i = 0; i < getChildCount(); i++) {
                // Positions are mapped with the old firstRowIndex, before the direction step below
                // changes it.
                int pos = mapChildToPosition(i);
                remainingViews.put(pos, getChildAt(i));
            }
            for (int i = 0; i < remainingViews.size(); i++) {
                // Detaching rather than recycling keeps the views available for reattachment below
                // without rebinding.
                detachView(remainingViews.valueAt(i));
            }
        }

        switch (direction) {
            case DIRECTION_NONE:
                break;
            case DIRECTION_START: {
                // The step is the effective column count, min(columnCount, itemCount), so with one
                // column it moves one row.
                firstRowIndex -= getEffectiveColumnCount();
                break;
            }
            case DIRECTION_END: {
                firstRowIndex += getEffectiveColumnCount();
                break;
            }
        }

        if (firstRowIndex < 0) {
            firstRowIndex = 0;
        }

        // Keeps the index inside the adapter range; onLayoutChildren returns before reaching
        // layoutRows when the adapter is empty.
        if (firstRowIndex >= getItemCount()) {
            firstRowIndex = getItemCount() - 1;
        }

        //Move the first row forward when the top offset has passed the heights of the neighbouring rows,
        //or back when the offset is larger than the previous row's height

        if (firstRowIndex + 1 < rowsCoordinates.size() && rowsCoordinates.size() > 0 && firstRowIndex >= 1) {
            // This needs a row above and a row below. Example: rows 1 and 2 are 100 px each and
            // row 0 is 80 px. A top offset of -250 exceeds both 200 and 180, so the offset becomes
            // -150 and firstRowIndex moves from 1 to 2.
            if (Math.abs(topOffset) > rowsCoordinates.get(firstRowIndex).get(0).height + rowsCoordinates.get(firstRowIndex + 1).get(0).height) {
                if (rowsCoordinates.get(firstRowIndex).get(0).height + rowsCoordinates.get(firstRowIndex - 1).get(0).height < Math.abs(topOffset)) {
                    topOffset += rowsCoordinates.get(firstRowIndex).get(0).height;
                    ++firstRowIndex;
                }
            }
        }

        if (firstRowIndex > 0) {
            // A positive offset taller than the row above leaves a gap at the top, so that row is
            // brought back and the offset shrinks by its height; for example, an offset of 120
            // with a 100 px row above becomes 20.
            if (topOffset > rowsCoordinates.get(firstRowIndex - 1).get(0).height) {
                topOffset -= rowsCoordinates.get(firstRowIndex - 1).get(0).height;
                --firstRowIndex;
            }
        }

        View referenceView = null;
        boolean foundFirst = false;
        boolean foundLast = false;

        // find a reference view among the detached views
        for (int i = 0; i < remainingViews.size(); i++) {
            // Views are looked up by the positions that the new firstRowIndex maps to, so only
            // views still in the shown range can become the reference.
            if (remainingViews.get(mapChildToPosition(i)) != null) {
                View v = remainingViews.get(mapChildToPosition(i));
                referenceView = v;

                //Keep the view we got, we'll use it as a reference
                if (direction == DIRECTION_START && i != 0) {
                    topOffset -= flatItems.get(mapChildToPosition(0)).height;
                    referenceView = null;
                    break;
                }
            } else {
                //If this is the last view and we don't have a reference view,
                //start one row above the top
                if (i == remainingViews.size() - 1 && referenceView == null) {
                    // Reached only on the final slot, and only when no earlier slot found a view;
                    // for example, a 100 px first row gives an offset of -100.
                    topOffset = -rowsCoordinates.get(firstRowIndex).get(0).height;
                }
            }
        }

        //Layout each view we recycled / created
        for (int i = 0; i < getVisibleItemCount(); i++) {
            // getVisibleItemCount counts whole rows, so i walks every item of the rows needed to
            // fill the view.
            int pos = mapChildToPosition(i);
            int posOffset = 0;

            //Squash the maximum index to the last element
            final int maxItemIndex = Math.min(flatItems.size() - 1, pos);
            final ResizableListItem item = flatItems.get(maxItemIndex);

            // In pre-layout, positions marked as added (value 1) below this index are not in the
            // old data set yet, so each one shifts the position back by one. For example, item 7
            // with additions at 2 and 3 lays out old position 5 with posOffset 2.
            if (state.isPreLayout()) {
                int maxCurrentItemIndex = maxItemIndex;
                for (int j = 0; j < itemRemoveOrAdds.size(); ++j) {
                    if (itemRemoveOrAdds.valueAt(j) == 1 && itemRemoveOrAdds.keyAt(j) < maxItemIndex) {
                        --maxCurrentItemIndex;
                    }
                }
                posOffset = maxItemIndex - maxCurrentItemIndex;
                pos = maxCurrentItemIndex;
            } else {
                pos = maxItemIndex;
            }

            //If we're looking at negative positions or positions > the number of items in the data set
            //we skip them
            if (pos < 0 || pos >= state.getItemCount()) {
                continue;
            }

            // Views reattached from the detached map keep their old bounds; only newly obtained
            // views are sized and positioned here.
            View view = remainingViews.get(pos);
            if (view == null) {
                view = recycler.getViewForPosition(pos);
                addView(view);
                // Row and column are recorded only in real layout, from the current position.
                // onLayoutChildren later compares them with the adapter position to place
                // disappearing views.
                if (!state.isPreLayout()) {
                    LayoutParams params = (LayoutParams) view.getLayoutParams();
                    params.row = pos / columnCount;
                    params.column = pos % columnCount;
                }
                // Width and height are forced to the item's size, so measureChildWithMargins
                // measures the view at exactly those pixel values.
                view.getLayoutParams().height = item.height;
                view.getLayoutParams().width = item.right - item.left;

                measureChildWithMargins(view, 0, 0);

                //If we have a referenceView
                if (referenceView != null) {
                    //We know we're going towards the end, offset by the reference view for the top edge
                    if (direction ==  DIRECTION_END) {
                        final int top = referenceView.getTop()
                                + referenceView.getHeight();
                        topOffset = top;
                    }

                    //The row ends here, so the reference view no longer applies
                    if (item.lastInRow) {
                        referenceView = null;
                    }
                }

                // The first slot's offset is remembered, so a later layout with no children
                // restarts at the same place.
                if (i == 0) {
                    savedTopPadding = topOffset;
                }

                //Layout the view
                layoutDecoratedWithMargins(view, item.left, topOffset, item.right,
                        topOffset + item.height);
            } else {
                //The view cache had this view, so just reattach it
                attachView(view);
                remainingViews.remove(pos);
            }

            // Set from the first child whose top is not above the RecyclerView top and whose bottom
            // is above its height. The last position is the one before the first child whose
            // bottom passes that height. Both keep their old values when no child matches.
            if (!foundFirst && view.getTop() >= 0 && view.getBottom() < getHeight()) {
                firstCompletelyVisiblePosition = pos;
                foundFirst = true;
            }

            if (!foundLast && view.getBottom() > getHeight()) {
                lastCompletelyVisiblePosition = pos - 1;
                foundLast = true;
            }

            // Only a row's last item advances the offset, so every item in a row shares one top
            // and the row's height comes from that last item. For example, rows of 120 and 90
            // starting at 0 put the second row at 120 and whatever follows at 210.
            if (item.lastInRow) {
                topOffset += item.height;
                if (state.isPreLayout()) {
                    // In pre-layout, after each row, as many following positions as there are
                    // entries in the change map are bound and placed with layoutViewRelativeTo
                    // next to this row's last view, passing their row and column differences as
                    // the offsets.
                    final int count = itemRemoveOrAdds.size();
                    if (count >= 1) {
                        for (int j = 1; j <= count; ++j) {
                            if (pos + j >= 0 && pos + j < getItemCount()) {
                                View additionalView = recycler.getViewForPosition(pos + j);
                                addView(additionalView);
                                layoutViewRelativeTo(additionalView, ((pos + j + posOffset) / columnCount) - ((pos + posOffset) / columnCount),
                                        ((pos + j + posOffset) % columnCount) - ((pos + posOffset) % columnCount), view);
                            }
                        }
                    }
                }
            }
        }

        //We've reattached every surviving view in its new position
        //Recycle all the leftovers
        for (int i = 0; i < remainingViews.size(); i++) {
            // Anything still in the map was not reattached above, so it goes back to the recycler.
            recycler.recycleView(remainingViews.valueAt(i));
        }
    }

    /**
     * Adapter position of the i-th child: the number of items in the rows before firstRowIndex
     * plus i, skipping row indices past the stored rows. For example, rows of 3, 2 and 4 items
     * with firstRowIndex 2 give 5 + i.
     */
    public final int mapChildToPosition(int i) {
        int res = 0;
        for (int j = 0; j < firstRowIndex; ++j) {
            if (j < rowsCoordinates.size())
                res += rowsCoordinates.get(j).size();
        }
        return res + i;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        // Margin parameters go through the MarginLayoutParams constructor so that their margins
        // are kept.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new LayoutParams(lp);
        }
    }

    /**
     * RecyclerView replaces any parameters failing this check through generateLayoutParams, which
     * the LayoutParams casts in layout and pre-layout rely on.
     */
    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    /**
     * Extent is the summed height of visibleRowCount rows from firstRowIndex; rows missing from
     * the map add 0.
     */
    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        int res = 0;
        for (int j = firstRowIndex; j < visibleRowCount + firstRowIndex; ++j) {
            res += rowsCoordinates.get(j) != null ? rowsCoordinates.get(j).get(0).height : 0;
        }

        return res;
    }

    /**
     * Offset is the summed height of the rows above firstRowIndex, so it changes in whole-row
     * steps while children move smoothly between relayouts.
     */
    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        int res = 0;
        for (int j = 0; j < firstRowIndex; ++j) {
            res += rowsCoordinates.get(j) != null ? rowsCoordinates.get(j).get(0).height : 0;
        }

        return res;
    }

    /**
     * Indices past the last stored row add 0, so the range is the sum of all row heights whenever
     * there are no more rows than flat items.
     */
    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        int res = 0;
        for (int j = 0; j < flatItems.size(); ++j) {
            res += rowsCoordinates.get(j) != null ? rowsCoordinates.get(j).get(0).height : 0;
        }

        return res;
    }

    public final int getFirstVisibleRow() {
        return firstRowIndex / getEffectiveColumnCount();
    }

    /**
     * Caps the columns at the item count, so 2 items with 3 columns use 2; with no items it
     * returns 0.
     */
    public final int getEffectiveColumnCount() {
        return getItemCount() < columnCount ? getItemCount() : columnCount;
    }

    /**
     * Returns 0 for an empty adapter or zero columns, even if rows are still stored.
     */
    public final int getRowCount() {
        if (getItemCount() != 0 && columnCount != 0) {
            return rowsCoordinates.size();
        }
        return 0;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return firstCompletelyVisiblePosition;
    }

    /**
     * @return The adapter position of the first visible view. This will be the position of the view that's closest
     * to the leading edge of the RecyclerView, after padding is taken into account. If the row is only partially visible, or
     * if it's cut off by padding, it's still the first visible item.
     */
    public int findFirstVisibleItemPosition() {
        // Counts the items in the rows above firstRowIndex, the same value mapChildToPosition(0)
        // gives when each of those rows is stored.
        int res = 0;
        for (int i = 0; i < firstRowIndex; ++i) {
            res += rowsCoordinates.get(i).size();
        }
        return res;
    }

    public int findLastCompletelyVisibleItemPosition() {
        return lastCompletelyVisiblePosition;
    }

    public int findLastVisibleItemPosition() {
        // Sums the items in rows up to firstRowIndex + visibleRowCount - 1 and subtracts one. For
        // example, rows of 3, 2 and 4 with firstRowIndex 1 and two visible rows give 9 - 1 = 8. An
        // index past the stored rows triggers a recount of visibleRowCount, and the loop bound is
        // re-read on each pass.
        int res = 0;
        for (int i = 0; i < firstRowIndex + visibleRowCount; ++i) {
            if (rowsCoordinates.size() > i) {
                res += rowsCoordinates.get(i).size();
            } else {
                updateVisibleRowCount();
            }
        }
        return res - 1;
    }

    /**
     * Maps each child index with the current firstRowIndex and returns the first child whose
     * position matches, or null.
     */
    @Nullable
    @Override
    public View findViewByPosition(int position) {
        for (int i = 0; i < getChildCount(); ++i) {
            int pos = mapChildToPosition(i);
            if (pos == position) {
                return getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Treats position as an index within the row at firstRowIndex: it is true when that row exists
     * and holds more than position items.
     */
    public boolean firstRowContainsPosition(int position) {
        return rowsCoordinates.size() != 0 && rowsCoordinates.get(firstRowIndex) != null && rowsCoordinates.get(firstRowIndex).size() > position;
    }

    /**
     * Returns a count of items, not rows. The available height is the view height plus the first
     * row's height when another row follows, and rows from firstRowIndex are added until their
     * heights pass it. For example, a 1000 px view with rows of 400 px and 3 items each allows
     * 1400 px, which is passed after four rows, giving 12.
     */
    public final int getVisibleItemCount() {
        int maxAvailableHeight = getHeight();
        if (rowsCoordinates.size() - firstRowIndex > 1) {
            maxAvailableHeight += rowsCoordinates.get(firstRowIndex).get(0).height;
        }

        int currentVisibleHeight = 0;
        int currentVisibleRowCount = 0;
        // Reaching the end of the rows returns the items counted so far. A firstRowIndex equal to
        // the row count returns 0, while one beyond it skips the loop and falls through to the
        // flat item count.
        for (int i = firstRowIndex; i <= rowsCoordinates.size(); ++i) {
            if (i == rowsCoordinates.size())
                return currentVisibleRowCount;
            currentVisibleHeight += rowsCoordinates.get(i).get(0).height;
            currentVisibleRowCount += rowsCoordinates.get(i).size();
            if (currentVisibleHeight > maxAvailableHeight) {
                return currentVisibleRowCount;
            }
        }

        return flatItems.size();
    }

    /**
     * Returns the live list, which setCoordinates later replaces rather than edits.
     */
    public List<ResizableListItem> getFlatPairsBookCoordinates() {
        return flatItems;
    }

    /**
     * Reports one accessibility row per flat item.
     */
    @Override
    public int getRowCountForAccessibility(RecyclerView.Recycler recycler, RecyclerView.State state) {
        return flatItems.size();
    }

    @Override
    public int getSelectionModeForAccessibility(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // single selection mode
        return 1;
    }

    public SparseArrayCompat<List<ResizableListItem>> getRowsBookCoordinates() {
        return rowsCoordinates;
    }

    /**
     * Uses the same height walk as getVisibleItemCount but counts rows, capped at getRowCount().
     * When firstRowIndex is past the stored rows, it returns without changing visibleRowCount.
     */
    public final void updateVisibleRowCount() {
        if (rowsCoordinates.size() <= firstRowIndex)
            return;
        int maxAvailableHeight = getHeight();
        if (rowsCoordinates.size() - firstRowIndex > 1) {
            maxAvailableHeight += rowsCoordinates.get(firstRowIndex).get(0).height;
        }

        int currentVisibleHeight = 0;
        int currentVisibleRowCount = 0;
        for (int i = firstRowIndex; i < rowsCoordinates.size(); ++i) {
            currentVisibleHeight += rowsCoordinates.get(i).get(0).height;
            currentVisibleRowCount++;
            if (currentVisibleHeight > maxAvailableHeight) {
                break;
            }
        }

        visibleRowCount = currentVisibleRowCount;
        if (visibleRowCount > getRowCount()) {
            visibleRowCount = getRowCount();
        }
    }

    /**
     * Dropping all views means the next layout starts with no children and uses savedTopPadding.
     */
    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        removeAllViews();
    }

    /**
     * Reports the visible range from the row-based position sums rather than from the attached
     * children.
     */
    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        if (getChildCount() > 0) {
            event.setFromIndex(findFirstVisibleItemPosition());
            event.setToIndex(findLastVisibleItemPosition());
        }
    }

    /**
     * Only recorded here; the range is turned into added positions in the next pre-layout.
     */
    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {

        itemsChangedStart = positionStart;
        itemsChangedCount = itemCount;
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {

        itemsChangedStart = positionStart;
        itemsChangedCount = itemCount;
    }

    /**
     * Handles pre-layout and real layout passes alike. It builds the change map for pre-layout,
     * chooses the starting offset and clamped firstRowIndex, scraps the children and delegates to
     * layoutRows.
     */
    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {

        if (!viewCacheSizeSet) {
            // Cache size is the largest row's item count, at least 2. Because the flag is set
            // either way, coordinates supplied after the first layout do not change it.
            int maxCacheSize = 2;
            for (int i = 0; i < rowsCoordinates.size(); ++i) {
                if (rowsCoordinates.get(i).size() > maxCacheSize) {
                    maxCacheSize = rowsCoordinates.get(i).size();
                }
            }
            viewCacheSizeSet = true;
            recycler.setViewCacheSize(maxCacheSize);
        }

        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }

        // A pre-layout with nothing attached has no old state to reproduce.
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }

        if (!state.isPreLayout()) {
            // A real layout consumes the recorded change range, so a later pre-layout does not
            // replay it.
            itemsChangedStart = itemsChangedCount = 0;
        }

        int topOffset = 0;
        SparseIntArray itemRemoveOrAdds = null;

        updateVisibleRowCount();

        if (state.isPreLayout()) {
            // Keys are old layout positions. A value of 0 marks a removed child, and 1 marks a
            // position in the recorded change range, which is used only when no child reports
            // removal.
            itemRemoveOrAdds = new SparseIntArray(getChildCount());
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.isItemRemoved()) {
                    itemRemoveOrAdds.put(lp.getViewLayoutPosition(), 0);
                }
            }

            if (itemRemoveOrAdds.size() == 0 && itemsChangedCount > 0) {
                for (int i = itemsChangedStart; i < itemsChangedStart + itemsChangedCount; ++i) {
                    itemRemoveOrAdds.put(i, 1);
                }
            }
        }

        if (getChildCount() == 0) {
            // With no children, layout restarts once from the saved or restored offset, or else
            // from the top padding.
            topOffset = savedTopPadding == null ? getPaddingTop() : savedTopPadding;
            savedTopPadding = null;
        } else {
            if (!state.isPreLayout() && getVisibleItemCount() >= state.getItemCount()) {
                topOffset = getPaddingTop();
            } else {
                topOffset = getDecoratedTop(getChildAt(0));

                // Example with one effective column: 10 rows with 4 visible give maxPage 7, so a
                // first visible row of 9 pulls firstRowIndex back to 7. With one column the
                // remainder is always 0, so only this clamp applies.
                final int maxPage = getRowCount() - (visibleRowCount - 1);

                final boolean firstRowShouldBeMoreThanMax = getFirstVisibleRow() > maxPage;
                final boolean firstViewShouldBePartiallyHidden = firstRowIndex % getEffectiveColumnCount() > 1;

                if (firstRowShouldBeMoreThanMax || firstViewShouldBePartiallyHidden) {
                    final int page = firstRowShouldBeMoreThanMax ? maxPage : getFirstVisibleRow();
                    final int pageOffset = firstViewShouldBePartiallyHidden ? 1 : firstRowIndex % getEffectiveColumnCount();
                    firstRowIndex = page * getEffectiveColumnCount() + pageOffset;
                }
            }
        }

        // Every attached view goes to scrap here, so layoutRows finds no children and starts from
        // the topOffset chosen above.
        detachAndScrapAttachedViews(recycler);

        layoutRows(DIRECTION_NONE, topOffset, recycler, state, itemRemoveOrAdds);

        // After a real layout, scrapped views whose items were not removed are no longer shown.
        // They are added as disappearing views for item animations and placed relative to
        // themselves, using the change between their adapter position and the row and column
        // recorded when they were bound.
        if (!state.isPreLayout() && !recycler.getScrapList().isEmpty()) {
            final List<RecyclerView.ViewHolder> scrapList = recycler.getScrapList();
            final HashSet<View> disappearingViews = new HashSet<>(scrapList.size());

            for (RecyclerView.ViewHolder holder : scrapList) {
                final View child = holder.itemView;
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (!lp.isItemRemoved()) {
                    disappearingViews.add(child);
                }
            }

            for (View child : disappearingViews) {
                addDisappearingView(child);

                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                layoutViewRelativeTo(child, lp.getViewAdapterPosition() / columnCount - lp.row, lp.getViewAdapterPosition() % columnCount - lp.column, child);
            }
        }
    }

    /**
     * Only the cursor and top offset are restored. The cursor is capped at two rows before the
     * end, or 0 with two rows or fewer, and the offset is consumed by the next layout that starts
     * with no children.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState parcelable = (SavedState) state;
            firstRowIndex = Math.min(parcelable.firstVisiblePosition, rowsCoordinates.size() > 2 ? rowsCoordinates.size() - 2 : 0);
            savedTopPadding = parcelable.topPadding;
        }
        super.onRestoreInstanceState(state);
    }

    /**
     * Saves the first child's top (0 with no children) together with references to the current
     * item collections.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        int topPadding = getChildAt(0) != null ? getChildAt(0).getTop() : 0;
        return new SavedState(firstRowIndex, topPadding, flatItems, rowsCoordinates);
    }

    @Override
    public void scrollToPosition(int pos) {
        // Positions at or beyond the item count are logged and ignored.
        if (pos >= getItemCount()) {
            Timber.tag("ResizableLayoutManager").e("Cannot scroll to " + pos + ", item count is " + getItemCount());
            return;
        }
        // All views are removed, so the next layout has no children and starts from
        // savedTopPadding, at the row that holds pos.
        int row = 0;
        int itemsBefore = 0;
        // Walks the rows until reaching the one whose item range contains pos. For example, rows
        // of 3, 2 and 4 with pos 4 stop at row 1 after counting 3 items; a negative pos stays at
        // row 0.
        while (row < rowsCoordinates.size() && itemsBefore + rowsCoordinates.get(row).size() <= pos) {
            itemsBefore += rowsCoordinates.get(row).size();
            row++;
        }
        firstRowIndex = row;
        removeAllViews();
        requestLayout();
    }

    /**
     * Shifts the children by delta, which is the negated dy clamped at either end, and returns
     * -delta as the amount of scroll consumed.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }

        final View topView = getChildAt(0);
        final View bottomView = getChildAt(getChildCount() - 1);

        updateVisibleRowCount();

        int delta = -dy;
        boolean atStart = false;
        boolean atFinish = false;
        final int rowCount = getRowCount();
        // atStart and atFinish are row-based: atStart means the first visible row is 0, and
        // atFinish means the visible rows reach the last row.
        int lastRowVisible = getFirstVisibleRow() + visibleRowCount;
        if (getFirstVisibleRow() == 0) {
            atStart = true;
        }

        if (lastRowVisible >= rowCount) {
            atFinish = true;
        }

        if (dy > 0) {
            if (atFinish) {

                boolean scroll = false;
                int sum = 0;
                // At the end, scrolling happens only when the content is taller than the view; for
                // example, rows of 300 and 400 in a 1000 px view never pass it, so delta becomes
                // 0.
                for (int i = 0; i < rowsCoordinates.size(); ++i) {
                    sum += rowsCoordinates.get(i).get(0).height;
                    if (sum > getHeight()) {
                        scroll = true;
                        break;
                    }
                }

                if (scroll) {
                    if (mapChildToPosition(getChildCount() - 1) / getEffectiveColumnCount() >= rowCount - 1) {
                        // Limits the upward shift so the last child's bottom stops at the height
                        // minus the top padding. For example, a 1000 px view with no padding, the
                        // bottom at 1100 and dy 300 gives max(-300, -100) = -100, consuming 100.
                        delta = Math.max(-dy, getHeight() - getPaddingBottom() - getPaddingTop() - getDecoratedBottom(bottomView) + getPaddingBottom());
                    } else {
                        delta = Math.max(-dy, getHeight() - getPaddingBottom() - getPaddingTop() - getDecoratedBottom(bottomView) + getPaddingBottom());
                    }
                } else {
                    delta = 0;
                }
            }
        } else {
            if (atStart) {
                // Limits the downward shift to the gap between the first child's top and the top
                // padding; for example, top -50, no padding and dy -200 give min(200, 50) = 50.
                delta = Math.min(-dy, (-getDecoratedTop(topView) + getPaddingTop()));
            }
        }

        offsetChildrenVertical(delta);

        if (dy > 0) {
            // After the move, a top child wholly above the view triggers a relayout one step
            // toward the end. A top child whose top has reached the view's top triggers one step
            // toward the start.
            if (getDecoratedBottom(topView) < 0 && !atFinish) {
                layoutRows(DIRECTION_END, 0, recycler, state, null);
            }
        } else {
            if (getDecoratedTop(topView) >= 0 && !atStart) {
                layoutRows(DIRECTION_START, 0, recycler, state, null);
            }
        }

        return -delta;
    }


    /**
     * Row lists are copied and re-keyed 0..n-1 in key order, and the flat list is copied too, but
     * the items themselves are shared with the caller. Replacing non-empty rows with empty ones
     * resets firstRowIndex and savedTopPadding to 0.
     */
    public void setCoordinates(SparseArrayCompat<List<ResizableListItem>> newCoordinates, List<ResizableListItem> flatItems) {
        if (rowsCoordinates.size() != 0 && newCoordinates.size() == 0) {
            savedTopPadding = 0;
            firstRowIndex = 0;
        }

        this.rowsCoordinates = new SparseArrayCompat<>();
        for (int i = 0; i < newCoordinates.size(); i++) {
            this.rowsCoordinates.put(i, new ArrayList<>(newCoordinates.valueAt(i)));
        }

        // A cursor past the new last row moves to two rows before the end, or to 0.
        if (rowsCoordinates.size() - 1 < firstRowIndex) {
            firstRowIndex = Math.max(rowsCoordinates.size() - 2, 0);
        }

        this.flatItems = new ArrayList<>(flatItems);
    }

    /**
     * The scroll vector is in row and column units. For example, target 9 with one column and
     * first visible position 4 gives (0, 5), pointing down.
     */
    @Override
    public void smoothScrollToPosition(final RecyclerView rv, final RecyclerView.State state, final int pos) {

        if (pos >= getItemCount()) {
            Timber.tag("ResizableLayoutManager").e("Cannot scroll to " + pos + ", item count is " + getItemCount());
            return;
        }
        final RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(rv.getContext()) {
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                final int rowsDelta = (targetPosition / columnCount) - findFirstVisibleItemPosition() / columnCount;
                final int columnDelta = targetPosition % columnCount - firstRowIndex % columnCount;
                return new PointF(columnDelta, rowsDelta);
            }
        };

        smoothScroller.setTargetPosition(pos);
        startSmoothScroll(smoothScroller);
    }

    /**
     * Places the view with zero width and height at the original view's decorated top-left, moved
     * by the offsets, which are added as pixels.
     */
    public final void layoutViewRelativeTo(View additionalView, int verticalOffset, int horizontalOffset, View originalView) {
        final int top = getDecoratedTop(originalView) + verticalOffset;
        final int left = getDecoratedLeft(originalView) + horizontalOffset;

        measureChildWithMargins(additionalView, 0, 0);
        // Layout the child.
        layoutDecorated(
                additionalView,
                left,
                top,
                left,
                top);
    }

    /**
     * Returning false tells RecyclerView not to run predictive item animations for this manager.
     */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    /**
     * Carries the row and column that layoutRows records when it binds a view in real layout;
     * pre-layout binding leaves them unchanged.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {
        public int row;
        public int column;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(RecyclerView.LayoutParams source) {
            super(source);
        }
    }

    /**
     * One item's rectangle: its horizontal bounds, its height, and whether it ends its row, which
     * is what moves layoutRows down to the next row's top.
     */
    public static class ResizableListItem implements Parcelable {
        public static final Creator<ResizableListItem> CREATOR = new Creator<ResizableListItem>() {
            @Override
            public ResizableListItem createFromParcel(Parcel in) {
                return new ResizableListItem(in);
            }

            @Override
            public ResizableListItem[] newArray(int size) {
                return new ResizableListItem[size];
            }
        };
        public int left;
        public int right;
        public int height;
        public boolean lastInRow;
        public boolean cutByHeight;
        public int selectedViewType;

        /**
         * The Integer arguments are unboxed, so passing null throws NullPointerException;
         * lastInRow stays false until a caller sets it.
         */
        public ResizableListItem(final Integer height, Integer leftOffset, Integer rightOffset) {
            this.right = rightOffset;
            this.height = height;
            this.left = leftOffset;

            this.lastInRow = false;
        }

        /**
         * Reads fields in the order writeToParcel writes them, so changing one side requires the
         * same change to the other.
         */
        public ResizableListItem(Parcel in) {
            left = in.readInt();
            right = in.readInt();
            height = in.readInt();
            lastInRow = in.readByte() != 0;
            cutByHeight = in.readByte() != 0;
            selectedViewType = in.readInt();
        }

        @Override
        public String toString() {
            return "ResizableListItem{" +
                    "right=" + right +
                    ", height=" + height +
                    ", lastInRow=" + lastInRow +
                    ", left=" + left +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(left);
            dest.writeInt(right);
            dest.writeInt(height);
            dest.writeByte((byte) (lastInRow ? 1 : 0));
            dest.writeByte((byte) (cutByHeight ? 1 : 0));
            dest.writeInt(selectedViewType);
        }
    }

    /**
     * Parcel layout is the item list, the row count followed by each row list, then the cursor and
     * top offset. The reading constructor rebuilds rows with keys 0..n-1.
     */
    public static class SavedState implements Parcelable {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        public List<ResizableListItem> items;
        public SparseArrayCompat<List<ResizableListItem>> rows;
        public int firstVisiblePosition;
        public int topPadding;

        public SavedState(int firstVisiblePosition, int topPadding, List<ResizableListItem> items, SparseArrayCompat<List<ResizableListItem>> rows) {
            this.firstVisiblePosition = firstVisiblePosition;
            this.topPadding = topPadding;
            this.items = items;
            this.rows = rows;
        }

        public SavedState(Parcel in) {
            items = in.createTypedArrayList(ResizableListItem.CREATOR);

            rows = new SparseArrayCompat<>();
            final int rowsSize = in.readInt();
            for (int i = 0; i < rowsSize; ++i) {
                // readArrayList is given the item class loader so that each element can be rebuilt
                // as a ResizableListItem.
                rows.append(i, in.readArrayList(ResizableListItem.class.getClassLoader()));
            }
            firstVisiblePosition = in.readInt();
            topPadding = in.readInt();
        }

        @Override
        public String toString() {
            return "SavedState{" +
                    "firstVisiblePosition=" + firstVisiblePosition +
                    ", topPadding=" + topPadding +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(items);
            dest.writeInt(rows.size());
            for (int i = 0; i < rows.size(); ++i) {
                dest.writeList(rows.valueAt(i));
            }
            dest.writeInt(firstVisiblePosition);
            dest.writeInt(topPadding);
        }
    }
}
