/*
 * Arranges RecyclerView children in vertical rows whose bounds are supplied ahead of time, each
 * ResizableListItem giving a left, right and height. setCoordinates must supply both the per-row
 * lists and the flat list before layout: flatItems is indexed by adapter position, rows by row
 * index, and every row's height is read from its first item. onLayoutChildren and
 * scrollVerticallyBy both feed into layoutRows, which moves firstVisibleRow by a row when
 * scrolling crosses an edge, reattaches children still in range and creates the rest at their
 * stored coordinates. firstVisibleRow and pendingTopPadding are the scroll state shared by layout,
 * scrolling, position lookups and saved state.
 */
package ru.calvovel.android.commons.views.recycler.manager;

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

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Lazy;

import org.koin.java.KoinJavaComponent;

import ru.calvovel.android.logger.Logger;

public class ResizableLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Resolved through Koin only on first use, which happens when a scroll request is out of
     * range.
     */
    public final Lazy<Logger> logger = KoinJavaComponent.inject(Logger.class);
    /**
     * Fixed at 1 by the only constructor, so every division or remainder by it maps an item to its
     * own index and column zero.
     */
    public final int spanCount;
    /**
     * Row index to the items in that row, rebuilt with keys 0..n-1 by setCoordinates; callers read
     * rows.get(r).get(0), so each row must be non-empty.
     */
    public SparseArrayCompat<List<ResizableListItem>> rows = new SparseArrayCompat<>();

    /**
     * Item bounds in adapter order; layoutRows reads the entry at an item's adapter position to
     * size and place its view.
     */
    public ArrayList<ResizableListItem> flatItems = new ArrayList<>();

    /**
     * Makes onLayoutChildren size the recycler's view cache only on the first layout; later
     * coordinate changes do not resize it.
     */
    public boolean viewCacheSizeSet;
    /**
     * Top offset to start from when laying out with no children; null means use the top padding,
     * and it is consumed by the next empty layout.
     */
    public Integer pendingTopPadding;
    /**
     * First row position currently visible
     */
    public int firstVisibleRow;

    /**
     * Number of rows from firstVisibleRow needed to fill the height, including the row that
     * overflows the bottom; set by updateVisibleRowCount.
     */
    public int visibleRowCount;
    /**
     * Both values are written only during layoutRows, so the find methods return whatever the last
     * layout pass saw.
     */
    public int firstCompletelyVisiblePosition;
    public int lastCompletelyVisiblePosition;

    /**
     * Range of the last insert or removal, kept until the next real (non pre-) layout resets it.
     */
    public int updateStartPosition;
    public int updateItemCount;

    public ResizableLayoutManager() {
        spanCount = 1;
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(final Context c, final AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new LayoutParams(lp);
        }
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onAdapterChanged(final RecyclerView.Adapter prevAdapter, final RecyclerView.Adapter newAdapter) {
        removeAllViews();
    }

    /**
     * The incoming rows are copied with keys renumbered 0..n-1 in the order of their values, so
     * gaps in the source keys disappear.
     */
    public void setCoordinates(SparseArrayCompat<List<ResizableListItem>> rows, List<ResizableListItem> flatPairsBookCoordinates) {
        // Going from some rows to none resets the scroll state so the next non-empty data starts
        // at the top.
        if (this.rows.size() != 0 && rows.size() == 0) {
            firstVisibleRow = 0;
            pendingTopPadding = 0;
        }
        this.rows = new SparseArrayCompat<>();
        for (int i = 0; i < rows.size(); i++) {
            this.rows.put(i, new ArrayList<>(rows.valueAt(i)));
        }
        // Keeps the first row in range, stepping back to one before the last row; e.g. with 5 rows
        // and firstVisibleRow 7 it becomes 3, and with 1 row it becomes 0.
        if (this.rows.size() - 1 < firstVisibleRow) {
            firstVisibleRow = Math.max(this.rows.size() - 2, 0);
        }
        this.flatItems = new ArrayList<>(flatPairsBookCoordinates);

    }

    /**
     * Returns the live structures, not copies, so callers that change them change what the next
     * layout uses.
     */
    public SparseArrayCompat<List<ResizableListItem>> getRowsBookCoordinates() {
        return rows;
    }

    public List<ResizableListItem> getFlatPairsBookCoordinates() {
        return flatItems;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        if (position >= getItemCount()) {
            logger.getValue().e(ResizableLayoutManager.class.getSimpleName(), "Cannot scroll to " + position + ", item count is " + getItemCount());
            return;
        }

        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public PointF computeScrollVectorForPosition(final int targetPosition) {
                // The y component is the row distance from the first visible item to the target,
                // e.g. first visible 6 and target 2 gives -4, so the scroller moves upward; with
                // one span the x component works out to zero.
                int rowsSkipped = (targetPosition / spanCount - findFirstVisibleItemPosition() / spanCount);
                int columnDifference = (targetPosition % spanCount - firstVisibleRow % spanCount);
                return new PointF(columnDifference, rowsSkipped);
            }
        };
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
        // The cache holds at least 2 views, or the item count of the largest row, so a whole row
        // can be rebound without creating views.
        if (!viewCacheSizeSet) {
            int maxCacheSize = 2;
            for (int row = 0; row < rows.size(); row++) {
                if (rows.get(row).size() > maxCacheSize) {
                    maxCacheSize = rows.get(row).size();
                }
            }
            viewCacheSizeSet = true;
            recycler.setViewCacheSize(maxCacheSize);
        }

        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }
        // A pre-layout with nothing attached has no views to animate, so it is skipped.
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }
        // The insert or removal range only matters to the pre-layout pass; the real pass clears it
        // so it is not applied twice.
        if (!state.isPreLayout()) {
            updateItemCount = 0;
            updateStartPosition = 0;
        }
        updateVisibleRowCount();
        SparseIntArray disappearingViewsMap = null;
        // In pre-layout the map keys are positions: removed children are marked 0, and if none are
        // found the recorded insert or removal range is marked 1, which layoutRows then uses to
        // shift positions.
        if (state.isPreLayout()) {
            disappearingViewsMap = new SparseIntArray(getChildCount());
            for (int i = 0; i < getChildCount(); i++) {
                final View child = getChildAt(i);
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.isItemRemoved()) {
                    // Track these view removals as disappearing views
                    disappearingViewsMap.put(lp.getViewLayoutPosition(), 0);
                }
            }
            if (disappearingViewsMap.size() == 0 && updateItemCount > 0) {
                for (int i = updateStartPosition; i < updateStartPosition + updateItemCount; i++) {
                    disappearingViewsMap.put(i, 1);
                }
            }
        }

        int startTop;
        // The start offset is picked in three ways: from an empty layout it uses the saved or
        // padded top; when every item fits it snaps to the top padding; otherwise it keeps the
        // first child's top and pulls firstVisibleRow back if it would leave blank space.
        if (getChildCount() == 0) {
            startTop = pendingTopPadding == null ? getPaddingTop() : pendingTopPadding;
            pendingTopPadding = null;
        } else if (!state.isPreLayout() && (getVisibleItemCount() >= state.getItemCount())) {
            startTop = getPaddingTop();
        } else {
            startTop = getDecoratedTop(getChildAt(0));
            // The highest first row that still fills the visible rows; e.g. 10 rows with 4 visible
            // gives 7, and a first row past it is clamped down.
            int lastFirstVisibleRow = getRowCount() - (visibleRowCount - 1);
            boolean disappearingFirstRow = firstVisibleRow / getEffectiveSpanCount() > lastFirstVisibleRow;
            boolean disappearingFirstColumn = firstVisibleRow % getEffectiveSpanCount() > 1;
            if (disappearingFirstRow || disappearingFirstColumn) {
                int firstRow = disappearingFirstRow ? lastFirstVisibleRow : firstVisibleRow / getEffectiveSpanCount();
                int firstColumn = disappearingFirstColumn ? 1 : firstVisibleRow % getEffectiveSpanCount();

                firstVisibleRow = firstRow * getEffectiveSpanCount() + firstColumn;
            }
        }

        // Everything is scrapped first, so layoutRows starts with no children and reuses views
        // through the recycler.
        detachAndScrapAttachedViews(recycler);
        layoutRows(DIRECTION_NONE, startTop, recycler, state, disappearingViewsMap);
        // When scrolling, sometimes the ViewHolder needed will be marked as disappearing but
        // it hasn't been removed from the layout yet. Place it accordingly.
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
                // The shift is between the adapter position's row and column and those recorded at
                // layout; the view is laid out with zero size at its old spot offset by that
                // shift.
                int rowDelta = (lp.getViewAdapterPosition() / spanCount) - lp.row;
                int columnDelta = (lp.getViewAdapterPosition() % spanCount) - lp.column;
                int top = getDecoratedTop(child) + rowDelta;
                int left = getDecoratedLeft(child) + columnDelta;
                measureChildWithMargins(child, 0, 0);
                layoutDecorated(child, left, top, left, top);
            }
        }
    }

    /**
     * Direction codes for layoutRows: NONE keeps the first row, UP moves it back one row and DOWN
     * forward one row.
     */
    private static final int DIRECTION_NONE = -1;

    private static final int DIRECTION_UP = 2;

    private static final int DIRECTION_DOWN = 3;

    public final void layoutRows(int direction, int startTop, RecyclerView.Recycler recycler, RecyclerView.State state, SparseIntArray disappearingViewsMap) {
        // Current children keyed by adapter position, so those still in range are reattached in
        // place and only the leftovers are recycled at the end.
        final SparseArray<View> oldViewCache = new SparseArray<>(getChildCount());

        if (getChildCount() != 0) {
            // With children present, the incoming startTop is replaced by the first child's top,
            // which already includes any scroll offset.
            startTop = getDecoratedTop(getChildAt(0));
            // Build a map of temporarily detached views.
            for (int i = 0; i < getChildCount(); i++) {
                oldViewCache.put(toAdapterPosition(i), getChildAt(i));
            }
            for (int i = 0; i < oldViewCache.size(); i++) {
                detachView(oldViewCache.valueAt(i));
            }
        }
        switch (direction) {
            case DIRECTION_UP:
                firstVisibleRow -= getEffectiveSpanCount();
                break;
            case DIRECTION_DOWN:
                firstVisibleRow += getEffectiveSpanCount();
                break;
        }
        // Clamped to the item count, not the row count; the later row lookups rely on the row
        // index also staying within rows.
        if (firstVisibleRow < 0) {
            firstVisibleRow = 0;
        }
        if (firstVisibleRow >= getItemCount()) {
            firstVisibleRow = getItemCount() - 1;
        }
        // Advances one row when the first row is scrolled further than it and its neighbours
        // cover; e.g. rows 1 to 3 of 100 each, firstVisibleRow 2 and startTop -250 give startTop
        // -150 and firstVisibleRow 3.
        if (firstVisibleRow + 1 < rows.size() && rows.size() > 0 &&
                firstVisibleRow >= 1
                && Math.abs(startTop) > (rows.get(firstVisibleRow).get(0).height + rows.get(firstVisibleRow + 1).get(0).height) &&
                rows.get(firstVisibleRow).get(0).height + rows.get(firstVisibleRow - 1).get(0).height < Math.abs(startTop)) {
            startTop += rows.get(firstVisibleRow).get(0).height;
            firstVisibleRow++;
        }

        // Steps back when a gap taller than the previous row opens above; e.g. startTop 250 with a
        // previous row of 200 gives startTop 50 and one row earlier.
        if (firstVisibleRow > 0 && startTop > rows.get(firstVisibleRow - 1).get(0).height) {
            startTop -= rows.get(firstVisibleRow - 1).get(0).height;
            firstVisibleRow--;
        }
        // Check if we disappeared the view we were anchored to.
        View prevView = null;
        // Lookups use the shifted row offset, so after scrolling down the first cached positions
        // still match and prevView ends on the last match; after scrolling up the first match
        // appears at a later slot, and the start moves up by the new first item's height.
        for (int i = 0; i < oldViewCache.size(); i++) {
            if (oldViewCache.get(toAdapterPosition(i)) != null) {
                prevView = oldViewCache.get(toAdapterPosition(i));
                if (direction == DIRECTION_UP && i != 0) {
                    startTop -= flatItems.get(toAdapterPosition(0)).height;

                    prevView = null;
                    break;
                }
            } else {
                // When no cached view matches any slot, the layout starts one first-row height
                // above the top.
                if (i == oldViewCache.size() - 1 && prevView == null) {
                    startTop = -rows.get(firstVisibleRow).get(0).height;
                }
            }
        }

        // Positions are laid out from the first visible row onward, for as many items as fill the
        // height plus the first row's height.
        int childCount = getVisibleItemCount();

        boolean firstFound = false;
        boolean lastFound = false;

        for (int i = 0; i < childCount; i++) {
            int index = toAdapterPosition(i);

            // Clamped so a window reaching past the data reuses the last item rather than reading
            // out of bounds.
            index = Math.min(flatItems.size() - 1, index);
            ResizableListItem coordinate = flatItems.get(index);
            int dlp = index;
            int positionShift = 0;

            // In pre-layout, each range entry marked 1 below this position moves it down one;
            // positionShift records how far, for placing the zero-size views added after each row.
            if (state.isPreLayout()) {
                dlp = index;
                for (int idx = 0; idx < disappearingViewsMap.size(); idx++) {
                    if (disappearingViewsMap.valueAt(idx) == 1 && disappearingViewsMap.keyAt(idx) < index) {
                        dlp--;
                    }
                }
                positionShift = index - dlp;
            }

            // Positions outside the state's item count are skipped, but the row's offset still
            // comes only from items that are laid out.
            if (dlp >= 0 && dlp < state.getItemCount()) {
                View view = oldViewCache.get(dlp);
                if (view == null) {
                    view = recycler.getViewForPosition(dlp);
                    addView(view);
                    if (!state.isPreLayout()) {
                        LayoutParams lp = (LayoutParams) view.getLayoutParams();
                        // Row and column are recorded only on real layouts, so onLayoutChildren
                        // can later compare them with a view's new adapter position.
                        lp.row = dlp / spanCount;
                        lp.column = dlp % spanCount;
                    }
                    // The stored bounds become the view's layout size before it is measured, so
                    // the item defines the view's size, not its content.
                    view.getLayoutParams().height = coordinate.height;
                    view.getLayoutParams().width = coordinate.right - coordinate.left;
                    measureChildWithMargins(view, 0, 0);
                    // When scrolling down, new views in the row after the last reused one start at
                    // that view's bottom; clearing prevView at the row's end stops this for later
                    // rows.
                    if (prevView != null) {
                        if (direction == DIRECTION_DOWN) {
                            startTop = prevView.getTop() + prevView.getHeight();
                        }
                        if (coordinate.lastInRow) {
                            prevView = null;
                        }
                    }
                    // The first child's top is remembered, so a layout from no children, such as
                    // after scrollToPosition, resumes at the same offset.
                    if (i == 0) {
                        pendingTopPadding = startTop;
                    }
                    layoutDecoratedWithMargins(view, coordinate.left, startTop, coordinate.right, startTop + coordinate.height);
                } else {
                    // Reused views are attached at their current position without being measured
                    // or laid out again.
                    attachView(view);
                    oldViewCache.remove(dlp);
                }

                // Only the first view whose top is not above the top edge and whose bottom is above
                // the bottom edge counts as first fully visible, and the first one whose bottom
                // passes the edge marks the one before it as last fully visible.
                if (!firstFound && view.getTop() >= 0 && view.getBottom() < getHeight()) {
                    firstCompletelyVisiblePosition = dlp;
                    firstFound = true;
                }
                if (!lastFound && view.getBottom() > getHeight()) {
                    lastCompletelyVisiblePosition = dlp - 1;
                    lastFound = true;
                }

                // The offset moves down only at a row's last item, so all items of a row share one
                // top and the row's height comes from its final item.
                if (coordinate.lastInRow) {
                    startTop += coordinate.height;
                    if (state.isPreLayout()) {
                        // For each marked position, views right after this one are added and laid
                        // out with zero size at this view's top-left plus their row and column
                        // offsets, for pre-layout animation.
                        int removeCount = disappearingViewsMap.size();
                        if (removeCount >= 1) {
                            for (int rmIdx = 1; rmIdx <= removeCount; rmIdx++) {
                                int idx = dlp + rmIdx;
                                if (idx >= 0 && idx < getItemCount()) {
                                    View disappearingView = recycler.getViewForPosition(idx);
                                    addView(disappearingView);
                                    int shiftedIdx = idx + positionShift;
                                    int deltaRow = (shiftedIdx / spanCount) - (dlp + positionShift) / spanCount;
                                    int deltaSpan = (shiftedIdx % spanCount) - (dlp + positionShift) % spanCount;
                                    int top = getDecoratedTop(view) + deltaRow;
                                    int leftOffset = getDecoratedLeft(view) + deltaSpan;
                                    measureChildWithMargins(disappearingView, 0, 0);
                                    layoutDecorated(disappearingView, leftOffset, top, leftOffset, top);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Whatever is left in the cache was not reattached above and goes back to the recycler.
        for (int i = 0; i < oldViewCache.size(); i++) {
            recycler.recycleView(oldViewCache.valueAt(i));
        }
    }

    public int findFirstCompletelyVisibleItemPosition() {
        return firstCompletelyVisiblePosition;
    }

    /**
     * Adds up the item counts of rows above the first visible one; e.g. row sizes 3 and 2 with
     * firstVisibleRow 2 give 5.
     */
    public int findFirstVisibleItemPosition() {
        int position = 0;
        for (int row = 0; row < firstVisibleRow; row++) {
            position += rows.get(row).size();
        }
        return position;
    }

    public final int getRowCount() {
        int rowCount;
        if (getItemCount() == 0 || spanCount == 0) {
            rowCount = 0;
        } else {
            rowCount = rows.size();
        }
        return rowCount;
    }

    public int findLastCompletelyVisibleItemPosition() {
        return lastCompletelyVisiblePosition;
    }

    /**
     * Counts items through the last visible row and subtracts one; rows beyond the data update
     * visibleRowCount, which the loop bound reads again on every pass.
     */
    public int findLastVisibleItemPosition() {
        int position = 0;
        for (int row = 0; row < firstVisibleRow + visibleRowCount; row++) {
            if (rows.size() > row) {
                position += rows.get(row).size();
            } else {
                updateVisibleRowCount();
            }
        }
        return position - 1;
    }

    /**
     * The position is compared with the first visible row's size, so it is treated as an index
     * within that row.
     */
    public boolean firstRowContainsPosition(int position) {
        return rows.size() != 0 && rows.get(firstVisibleRow) != null && rows.get(firstVisibleRow).size() > position;
    }

    /**
     * Example: height 1000, rows of 300 with 2 items each, first row 0 and 5 rows: the limit
     * becomes 1300 and the sums 300, 600, 900, 1200 and 1500 give 10 items, the last row being the
     * one past the limit.
     */
    public final int getVisibleItemCount() {
        int height = getHeight();
        if (rows.size() - firstVisibleRow > 1) {
            // the first row may be partially scrolled out, so count its height as extra space
            height += rows.get(firstVisibleRow).get(0).height;
        }
        int sum = 0;
        int visibleItemsCount = 0;
        for (int row = firstVisibleRow; row <= rows.size(); row++) {
            if (row == rows.size()) {
                return visibleItemsCount;
            }
            sum += rows.get(row).get(0).height;
            visibleItemsCount += rows.get(row).size();
            if (sum > height) {
                return visibleItemsCount;
            }
        }
        return flatItems.size();
    }

    /**
     * Converts a child index to an absolute item position
     */
    public final int toAdapterPosition(int position) {
        int pos = 0;
        for (int row = 0; row < firstVisibleRow; row++) {
            if (row < rows.size()) {
                pos += rows.get(row).size();
            }
        }
        return pos + position;
    }

    /**
     * Uses the same height limit as getVisibleItemCount, counting the row that crosses it, then
     * caps the result at the row count; it does nothing if the first row is past the data.
     */
    public final void updateVisibleRowCount() {
        int row = firstVisibleRow;
        if (rows.size() > row) {
            int height = getHeight();
            if (rows.size() - row > 1) {
                //if view is cut by height - increment height + height of firstRow view
                height += rows.get(row).get(0).height;
            }
            int sum = 0;
            int rowCount = 0;
            while (row < rows.size()) {
                ++rowCount;
                sum += rows.get(row).get(0).height;
                if (sum > height) break;
                ++row;
            }
            visibleRowCount = rowCount;
            if (visibleRowCount > getRowCount()) {
                visibleRowCount = getRowCount();
            }
        }
    }

    /**
     * Returns the item count when it is below spanCount, so an empty adapter gives zero;
     * onLayoutChildren returns early on zero items before dividing by it.
     */
    public final int getEffectiveSpanCount() {
        int spanCount = this.spanCount;
        if (getItemCount() < this.spanCount) {
            spanCount = getItemCount();
        }
        return spanCount;
    }

    @Override
    public void scrollToPosition(final int position) {
        if (position >= getItemCount()) {
            logger.getValue().e(ResizableLayoutManager.class.getSimpleName(), "Cannot scroll to " + position + ", item count is " + getItemCount());
            return;
        }

        int row = 0;
        int itemsBefore = 0;
        // Finds the row that holds the position; e.g. row sizes 3, 2 and 4 with position 4 stop at
        // row 1, since 3 + 2 is above 4.
        while (row < rows.size() && itemsBefore + rows.get(row).size() <= position) {
            itemsBefore += rows.get(row).size();
            row++;
        }
        firstVisibleRow = row;
        // Dropping all views makes the next layout start from no children, using pendingTopPadding
        // or the top padding.
        removeAllViews();
        requestLayout();
    }

    @Override
    public int computeVerticalScrollOffset(final RecyclerView.State state) {
        int offset = 0;
        for (int row = 0; row < firstVisibleRow; row++) {
            offset += rows.get(row) != null ? rows.get(row).get(0).height : 0;

        }
        return offset;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no children there is nothing to offset or bound against, so no scroll is consumed.
        if (getChildCount() == 0) {
            return 0;
        }
        final View topView = getChildAt(0);
        final View bottomView = getChildAt(getChildCount() - 1);
        updateVisibleRowCount();
        int rowCount = getRowCount();
        boolean atTop = firstVisibleRow / getEffectiveSpanCount() == 0;
        boolean atBottom = firstVisibleRow / getEffectiveSpanCount() + visibleRowCount >= rowCount;
        int delta = 0;
        // Scrolling down is bounded only on the last rows, and only when the rows together are
        // taller than the view; otherwise delta stays 0. The bound keeps the last child's bottom
        // from going above the height less the top padding.
        if (dy > 0) /* Contents are scrolling up */ {
            if (atBottom) {
                int height = 0;
                for (int i = 0; i < rows.size(); i++) {
                    height += rows.get(i).get(0).height;
                    if (height > getHeight()) {
                        if (toAdapterPosition(getChildCount() - 1) / getEffectiveSpanCount() >= rowCount - 1) {

                            delta = Math.max(-dy, getHeight() - getPaddingBottom() - getPaddingTop() - getDecoratedBottom(bottomView) + getPaddingBottom());
                        } else {
                            delta = Math.max(-dy, getHeight() - getPaddingBottom() - getPaddingTop() - getDecoratedBottom(bottomView) + getPaddingBottom());
                        }
                        break;
                    }
                }

            } else {
                delta = -dy;
            }
        } else {
            // At the first row the first child may move down only until its top reaches the top
            // padding; e.g. top -40, padding 0 and dy -100 give delta 40 and a return of -40.
            if (atTop) {
                int contentScrolledInEnd = -getDecoratedTop(topView);
                delta = Math.min(-dy, contentScrolledInEnd + getPaddingTop());
            } else {
                delta = -dy;
            }
        }

        offsetChildrenVertical(delta);

        // Once the top child has fully left the top a row is added below, and once its top reaches
        // the edge a row is added above; startTop 0 is replaced by the first child's top inside
        // layoutRows.
        if (dy > 0) {
            if (getDecoratedBottom(topView) < 0 && !atBottom) {
                layoutRows(DIRECTION_DOWN, 0, recycler, state, null);
            }
        } else {
            if (getDecoratedTop(topView) >= 0 && !atTop) {
                layoutRows(DIRECTION_UP, 0, recycler, state, null);
            }
        }
        // Returns the distance actually scrolled, in dy's sign, so RecyclerView sees when
        // scrolling stopped at an end.
        return -delta;
    }

    @Override
    public int computeVerticalScrollExtent(final RecyclerView.State state) {
        int scroll = 0;
        // Rows past the data return null from the sparse array and add nothing.
        for (int row = firstVisibleRow; row < visibleRowCount + firstVisibleRow; row++) {
            scroll += rows.get(row) != null ? rows.get(row).get(0).height : 0;
        }
        return scroll;
    }

    @Override
    public int computeVerticalScrollRange(final RecyclerView.State state) {
        int scroll = 0;
        // The loop runs over the item count but indexes rows, so past the last row each lookup is
        // null and adds zero; with at least one item per row this sums all row heights.
        for (int cnt = 0; cnt < flatItems.size(); cnt++) {
            scroll += rows.get(cnt) != null ? rows.get(cnt).get(0).height : 0;
        }
        return scroll;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public View findViewByPosition(int position) {
        // Relies on children being in adapter order from the first visible row, since child index
        // i is mapped to a position arithmetically.
        for (int i = 0; i < getChildCount(); i++) {
            if (toAdapterPosition(i) == position) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public Parcelable onSaveInstanceState() {

        // The first child's top is saved as the offset, so a restore resumes at the same scroll
        // within the first row.
        int topPadding = getChildAt(0) != null ? getChildAt(0).getTop() : 0;
        SavedState savedState = new SavedState();
        savedState.firstVisiblePosition = firstVisibleRow;
        savedState.topPadding = topPadding;
        // The live list and array are stored by reference and are only written out when the state
        // is parcelled.
        savedState.items = flatItems;
        savedState.rows = rows;
        return savedState;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        if (getChildCount() > 0) {
            event.setFromIndex(findFirstVisibleItemPosition());
            event.setToIndex(findLastVisibleItemPosition());
        }
    }

    @Override
    public int getSelectionModeForAccessibility(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // single selection mode
        return 1;
    }

    @Override
    public int getRowCountForAccessibility(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Each item is reported as its own row.
        return flatItems.size();
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof SavedState) {
            SavedState savedState = (SavedState) state;
            // Only the first row and top offset are applied, clamped to two rows before the end of
            // the current rows; the saved rows and items are not read back here.
            int maxFirstRow = rows.size() > 2 ? rows.size() - 2 : 0;
            firstVisibleRow = Math.min(savedState.firstVisiblePosition, maxFirstRow);
            pendingTopPadding = savedState.topPadding;
        }
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onItemsAdded(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
        // Both callbacks only record the range, which the next pre-layout marks as shifted
        // positions in onLayoutChildren.
        updateStartPosition = positionStart;
        updateItemCount = itemCount;
    }

    @Override
    public void onItemsRemoved(@NonNull RecyclerView recyclerView, int positionStart, int itemCount) {
        updateStartPosition = positionStart;
        updateItemCount = itemCount;
    }

    /**
     * Holds the scroll position and the coordinate data; the write and read order must stay the
     * same on both sides of the parcel.
     */
    public static final class SavedState implements Parcelable {

        public SparseArrayCompat<List<ResizableListItem>> rows;
        public int firstVisiblePosition;
        public ArrayList<ResizableListItem> items;
        public int topPadding;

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
            // Order: items, row count, each row's list, first row, top offset; createFromParcel
            // reads in the same order.
            dest.writeTypedList(this.items);
            SparseArrayCompat<List<ResizableListItem>> rows = this.rows;
            dest.writeInt(rows.size());
            for (int i = 0; i < rows.size(); i++) {
                dest.writeList(rows.valueAt(i));
            }
            dest.writeInt(this.firstVisiblePosition);
            dest.writeInt(this.topPadding);
        }


        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                SavedState savedState = new SavedState();
                savedState.items = in.createTypedArrayList(ResizableListItem.CREATOR);
                savedState.rows = new SparseArrayCompat<>();
                int size = in.readInt();
                for (int i = 0; i < size; i++) {
                    // Rows come back keyed 0..n-1 in the order they were written.
                    savedState.rows.append(i, in.readArrayList(ResizableListItem.class.getClassLoader()));
                }
                savedState.firstVisiblePosition = in.readInt();
                savedState.topPadding = in.readInt();
                return savedState;
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }

    /**
     * Adds the row and column a view was last laid out at, used to offset views that are going
     * away.
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        //Current row in grid
        public int row;
        //Current column in row
        public int column;

        public LayoutParams(final Context c, final AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(final int width, final int height) {
            super(width, height);
        }

        public LayoutParams(final ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(final ViewGroup.LayoutParams source) {
            super(source);
        }

        public LayoutParams(final RecyclerView.LayoutParams source) {
            super(source);
        }
    }

    /**
     * Horizontal bounds and height of one item, plus whether it ends its row, which is what
     * advances the layout to the next row.
     */
    public static class ResizableListItem implements Parcelable {
        public int right;
        public int height;
        public boolean lastInRow;
        public boolean cutByHeight;

        /**
         * Takes boxed values, so a null argument fails on unboxing; lastInRow starts false and has
         * to be set separately.
         */
        public ResizableListItem(Integer height, Integer left, Integer right) {
            this.right = right;
            this.height = height;
            this.left = left;
            lastInRow = false;
        }

        public int left;
        public int selectedViewType;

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
            // Field order here must match the Parcel constructor below, including the two flags
            // written as single bytes.
            dest.writeInt(this.left);
            dest.writeInt(this.right);
            dest.writeInt(this.height);
            dest.writeByte(this.lastInRow ? (byte) 1 : (byte) 0);
            dest.writeByte(this.cutByHeight ? (byte) 1 : (byte) 0);
            dest.writeInt(this.selectedViewType);

        }

        public ResizableListItem(Parcel in) {
            this.left = in.readInt();
            this.right = in.readInt();
            this.height = in.readInt();
            this.lastInRow = in.readByte() != 0;
            this.cutByHeight = in.readByte() != 0;
            this.selectedViewType = in.readInt();
        }

        public static final Creator<ResizableListItem> CREATOR = new Creator<ResizableListItem>() {
            @Override
            public ResizableListItem createFromParcel(Parcel source) {
                return new ResizableListItem(source);
            }

            @Override
            public ResizableListItem[] newArray(int size) {
                return new ResizableListItem[size];
            }
        };
    }
}
