package ru.calvovel.android.ui.adapters;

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

import androidx.collection.SparseArrayCompat;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import timber.log.Timber;

/**
 * Grid layout with custom column width and row height for each item.
 *
 * <p>
 * If user scroll down we firstly remove items from top (upper screen)
 * that is not visible, then we append items to bottom on screen.
 */
@SuppressWarnings("unused")
public class ResizableLayoutManager extends RecyclerView.LayoutManager {

    private static final String TAG = "ResizableLayoutManager";
    private static final int DEFAULT_COUNT = 1;
    private static final int DIRECTION_NONE = -1;
    /**
     * Flags stored as values in the pre-layout removal map. They are never compared with the
     * direction constants.
     */
    private static final int REMOVE_VISIBLE = 0;
    private static final int REMOVE_INVISIBLE = 1;
    private static final int DIRECTION_UP = 2;
    private static final int DIRECTION_DOWN = 3;

    /**
     * First absolute visible item on screen. Maybe partially;
     */
    private int firstVisiblePosition;

    /**
     * First absolutely visible item on screen.
     */
    private int firstFullVisiblePosition;

    /**
     * Last absolutely visible item on screen;
     */
    private int lastFullVisiblePosition;

    /**
     * Offset for correct view scrolling;
     */
    private Integer cachedTopPadding;

    @SuppressWarnings("FieldCanBeLocal")
    private int totalColumnCount = 1;

    /**
     * Coordinates of all items {@link ResizableListItem}
     */
    private List<ResizableListItem> flatPairsBookCoordinates = new ArrayList<>();

    /**
     * Keys are row indexes 0..n-1 as laid down by setCoordinates. Each value lists the items of
     * one row. A row's height is read from its first item, so every row list must be non-empty.
     */
    private SparseArrayCompat<List<ResizableListItem>> rowsBookCoordinates = new SparseArrayCompat<>();

    /**
     * Only the most recent add or remove range is kept. Each real layout pass clears it.
     */
    private int changedPositionCount;

    private int firstChangedPosition;

    private int visibleRowCount;

    private boolean wasCheckedCacheSize;

    public ResizableLayoutManager() {
    }

    /**
     * Change offset for correct starting scroll
     * when some items were added or removed;
     */
    @Override
    public void onItemsRemoved(RecyclerView recyclerView,
                               int positionStart,
                               int itemCount) {
        firstChangedPosition = positionStart;
        changedPositionCount = itemCount;
    }

    /**
     * Change offset for correct starting scroll
     * when some items were added or removed;
     */
    @Override
    public void onItemsAdded(RecyclerView recyclerView,
                             int positionStart,
                             int itemCount) {
        firstChangedPosition = positionStart;
        changedPositionCount = itemCount;
    }

    /**
     * Save all items to cache and
     * add items that should appear after item
     * added or removed from adapter
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Runs once. The view cache is sized to the widest row, with a minimum of 2. If no
        // coordinates are set yet, the size stays 2.
        if (!wasCheckedCacheSize) {
            int maxCacheSize = 2;
            for (int i = 0; i < rowsBookCoordinates.size(); i++) {
                if (rowsBookCoordinates.get(i).size() > maxCacheSize) {
                    maxCacheSize = rowsBookCoordinates.get(i).size();
                }
            }
            wasCheckedCacheSize = true;
            //Here is a point where you can set cache size
            recycler.setViewCacheSize(maxCacheSize);
        }

        // Returning here keeps the divisions by getTotalColumnCount, which is 0 for an empty
        // adapter, from running.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }
        // Nothing to do on a pre-layout pass without children
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }

        //Outside pre-layout, reset the tracked change
        if (!state.isPreLayout()) {
            changedPositionCount = 0;
            firstChangedPosition = 0;
        }

        updateWindowSizing();

        SparseIntArray childrenPositionsToRemove = null;
        if (state.isPreLayout()) {
            //During pre-layout, we need to take note of any views that are being
            //removed in order to handle predictive animations
            childrenPositionsToRemove = new SparseIntArray(getChildCount());
            for (int i = 0; i < getChildCount(); i++) {
                LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
                if (lp.isItemRemoved()) {
                    childrenPositionsToRemove.put(lp.getViewLayoutPosition(), REMOVE_VISIBLE);
                }
            }
            // When no attached child is flagged as removed, the range from the last onItemsAdded
            // or onItemsRemoved call is treated as changed off screen.
            if (childrenPositionsToRemove.size() == 0 && changedPositionCount > 0) {
                for (int i = firstChangedPosition; i < firstChangedPosition + changedPositionCount; i++) {
                    childrenPositionsToRemove.put(i, REMOVE_INVISIBLE);
                }
            }
        }
        int offset;
        // A layout starting with no children uses the stored top offset once, then clears it.
        if (getChildCount() == 0) {
            offset = cachedTopPadding == null ? getPaddingTop() : cachedTopPadding;
            cachedTopPadding = null;
        } else if (!state.isPreLayout() && getVisibleChildCount() >= state.getItemCount()) {
            // When all items fit on screen, the grid is pinned to the top padding.
            offset = getPaddingTop();
        } else {
            offset = getDecoratedTop(getChildAt(0));

            // Keeps the first row from going past the point where the last row would sit at the
            // bottom. Example: 10 rows with 4 visible give 7, so a first row of 8 is reset to 7.
            int lastVisibleRowIfFirst = getTotalRowCount() - (visibleRowCount - 1);
            boolean isReachedBottom = getFirstVisibleRow() > lastVisibleRowIfFirst;
            boolean isReachedRight = getFirstVisibleColumn() > 1;

            if (isReachedBottom || isReachedRight) {
                int newFirstRow = isReachedBottom ? lastVisibleRowIfFirst : getFirstVisibleRow();
                int newFirstColumn = isReachedRight ? 1 : getFirstVisibleColumn();
                firstVisiblePosition = newFirstRow * getTotalColumnCount() + newFirstColumn;
            }
        }
        //Clear all attached views into the recycle bin
        detachAndScrapAttachedViews(recycler);
        //fill the grid for the initial layout of views
        fillGrid(DIRECTION_NONE, offset, recycler, state, childrenPositionsToRemove);

        //Scrapped views that were not removed are laid out as disappearing views
        if (!state.isPreLayout() && !recycler.getScrapList().isEmpty()) {
            // Scrapped views left over after filling that are not removed items are laid out as
            // disappearing, so they can animate out.
            final List<RecyclerView.ViewHolder> scrapList = recycler.getScrapList();
            final HashSet<View> disappearingViews = new HashSet<>(scrapList.size());
            for (RecyclerView.ViewHolder holder : scrapList) {
                final View child = holder.itemView;
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();
                if (lp.isItemRemoved()) {
                    continue;
                }
                disappearingViews.add(child);
            }
            for (View child : disappearingViews) {
                layoutDisappearingView(child);
            }
        }
    }

    /**
     * Calculates how many rows fit into the visible window
     */
    private void updateWindowSizing() {
        // When firstVisiblePosition is past the last row, visibleRowCount keeps its previous
        // value.
        if (rowsBookCoordinates.size() <= firstVisiblePosition) {
            return;
        }
        int viewFnoRoom = getHeight();
        // The first row's height is added to the window only when more rows follow it. This lets a
        // row half scrolled out at the top still count. Example: height 1000, rows of 300 from row
        // 0 give a room of 1300. The sum passes 1300 at row 4, so visibleRowCount becomes 5.
        if (rowsBookCoordinates.size() - firstVisiblePosition > 1) {
            viewFnoRoom += rowsBookCoordinates.get(firstVisiblePosition).get(0).height;
        }
        int currentRow = 0;
        int rowRelativePosition = firstVisiblePosition;

        for (int i = firstVisiblePosition; i < rowsBookCoordinates.size(); i++) {
            currentRow += rowsBookCoordinates.get(i).get(0).height;
            rowRelativePosition = i;
            if (currentRow > viewFnoRoom) {
                break;
            }
        }
        visibleRowCount = rowRelativePosition - firstVisiblePosition + 1;
        if (visibleRowCount > getTotalRowCount()) {
            visibleRowCount = getTotalRowCount();
        }
    }

    private void fillGrid(int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
        fillGrid(direction, 0, recycler, state, null);
    }

    private void fillGrid(int direction, int emptyTop, RecyclerView.Recycler recycler,
                          RecyclerView.State state, SparseIntArray removedCache) {
        final SparseArray<View> viewCache = new SparseArray<>(getChildCount());

        if (getChildCount() != 0) {
            final View topView = getChildAt(0);
            emptyTop = getDecoratedTop(topView);
            //Cache all views by their existing position, before updating counts
            for (int i = 0; i < getChildCount(); i++) {
                int position = positionOfIndex(i);
                final View child = getChildAt(i);
                viewCache.put(position, child);
            }
            //Temporarily detach all views.
            // Views we still need will be added back at the proper index.
            for (int i = 0; i < viewCache.size(); i++) {
                detachView(viewCache.valueAt(i));
            }
        }

        // With one column, one step moves one row or item.
        switch (direction) {
            case DIRECTION_UP:
                firstVisiblePosition = firstVisiblePosition - getTotalColumnCount();
                break;
            case DIRECTION_DOWN:
                firstVisiblePosition = firstVisiblePosition + getTotalColumnCount();
                break;

            case DIRECTION_NONE:
            default:
                break;
        }

        // Both clamps keep firstVisiblePosition within 0..itemCount-1 whatever direction was
        // applied.
        if (firstVisiblePosition < 0) {
            firstVisiblePosition = 0;
        }

        if (firstVisiblePosition >= getItemCount()) {
            firstVisiblePosition = getItemCount() - 1;
        }

        //Shift the first visible row when the top offset exceeds the neighbouring rows
        if (firstVisiblePosition + 1 < rowsBookCoordinates.size() && rowsBookCoordinates.size() > 0 &&
                firstVisiblePosition >= 1) {
            // Moves on one row when the top offset is larger than both the current row plus the
            // next one and the current row plus the previous one. The row's height is added back
            // so the pixels stay in place.
            if (Math.abs(emptyTop) > rowsBookCoordinates.get(firstVisiblePosition).get(0).height +
                    rowsBookCoordinates.get(firstVisiblePosition + 1).get(0).height &&
                    rowsBookCoordinates.get(firstVisiblePosition).get(0).height +
                            rowsBookCoordinates.get(firstVisiblePosition - 1).get(0).height < Math.abs(emptyTop)) {
                emptyTop += rowsBookCoordinates.get(firstVisiblePosition).get(0).height;
                firstVisiblePosition++;
            }

        }
        // A gap above the first row that is taller than the row before it is filled by stepping
        // back one row. Example: emptyTop 350 with a previous row of 300 gives emptyTop 50 and one
        // row earlier.
        if (firstVisiblePosition > 0) {
            if (emptyTop > rowsBookCoordinates.get(firstVisiblePosition - 1).get(0).height) {
                emptyTop -= rowsBookCoordinates.get(firstVisiblePosition - 1).get(0).height;
                firstVisiblePosition--;
            }
        }

        //Find a cached view to lay new views out from. When scrolling up past the first child,
        //the top offset is shifted instead. Without any cached view, start one row above the top.
        View referenceChild = null;
        // viewCache is keyed by the old positions, while positionOfIndex now uses the updated
        // firstVisiblePosition. Only views whose position is still on screen become the reference.
        for (int i = 0; i < viewCache.size(); i++) {
            if (viewCache.get(positionOfIndex(i)) != null) {
                referenceChild = viewCache.get(positionOfIndex(i));
                if (direction == DIRECTION_UP && i != 0) {
                    emptyTop -= flatPairsBookCoordinates.get(positionOfIndex(0)).height;
                    referenceChild = null;
                    break;
                }
            } else if ((i == viewCache.size() - 1) && referenceChild == null) {
                // With no cached view on screen, layout starts one full row above the top edge.
                emptyTop = -rowsBookCoordinates.get(firstVisiblePosition).get(0).height;
            }
        }

        final int visibleChildCount = getVisibleChildCount();
        boolean isBottomScreenEdgeFound = false;
        boolean isTopScreenEdgeFound = false;
        for (int i = 0; i < visibleChildCount; i++) {
            int nextPosition = positionOfIndex(i);
            nextPosition = Math.min(flatPairsBookCoordinates.size() - 1, nextPosition);

            ResizableListItem layout = flatPairsBookCoordinates.get(nextPosition);

            int rowPosition = nextPosition;
            int removeOffset = 0;
            // Invisible removals before this item pull it back one position each. removeOffset
            // keeps the difference so appearing views can be placed in the coordinates from before
            // the removal.
            if (state.isPreLayout()) {
                rowPosition = nextPosition;
                //In preLayout, shift the position back by the invisible removed items before it
                for (int j = 0; j < removedCache.size(); j++) {
                    int adjustedPosition = removedCache.valueAt(j) == REMOVE_VISIBLE
                            ? firstVisiblePosition + j : removedCache.keyAt(j);

                    if ((removedCache.valueAt(j) == REMOVE_INVISIBLE)
                            && (adjustedPosition < nextPosition)) {
                        --rowPosition;

                    }
                }
                removeOffset = nextPosition - rowPosition;
            }

            if (rowPosition < 0 || rowPosition >= state.getItemCount()) {
                //Item space beyond the bounds of the array, don't try to populate.
                continue;
            }

            //Get the cached child, or obtain a new one
            View view = viewCache.get(rowPosition);
            if (view == null) {
                view = recycler.getViewForPosition(rowPosition);
                addView(view);

                // row and column are recorded only in the real layout pass. layoutDisappearingView
                // later reads them to offset a removed view.
                if (!state.isPreLayout()) {
                    LayoutParams params = ((LayoutParams) view.getLayoutParams());
                    params.row = getGlobalRowOfPosition(rowPosition);
                    params.column = getGlobalColumnOfPosition(rowPosition);
                }

                // Every new view is sized from its coordinates entry, whatever its own layout
                // params say.
                view.getLayoutParams().height = layout.height;
                view.getLayoutParams().width = layout.right - layout.left;
                measureChildWithMargins(view, 0, 0);
                //When scrolling down, new views are placed below the reference view
                if (referenceChild != null) {
                    if (direction == DIRECTION_DOWN) {
                        emptyTop = referenceChild.getTop() + referenceChild.getHeight();
                    }

                    //reset the reference view at the end of a row
                    if (layout.lastInRow) {
                        referenceChild = null;
                    }
                }

                // The top of the first laid out child is kept for the next layout that starts with
                // no children, for example after scrollToPosition or an adapter change.
                if (i == 0) {
                    cachedTopPadding = emptyTop;
                }
                layoutDecoratedWithMargins(view, layout.left, emptyTop, layout.right, emptyTop + layout.height);

            } else {
                // A reused view keeps its earlier bounds. Removing it from the cache keeps it from
                // being recycled below.
                attachView(view);
                viewCache.remove(rowPosition);
            }

            // The first child whose top is not above the window top and whose bottom is above the
            // window bottom becomes the first fully visible one. The first child past the bottom
            // marks the previous position as the last fully visible one.
            if (!isTopScreenEdgeFound && view.getTop() >= 0 && view.getBottom() < getHeight()) {
                firstFullVisiblePosition = rowPosition;
                isTopScreenEdgeFound = true;
            }

            if (!isBottomScreenEdgeFound && view.getBottom() > getHeight()) {
                lastFullVisiblePosition = rowPosition - 1;
                isBottomScreenEdgeFound = true;
            }
            // emptyTop only advances after the last item of a row, so every item in a row shares
            // the same top.
            if (layout.lastInRow) {
                emptyTop += layout.height;
                if (state.isPreLayout()) {
                    layoutAppearingViews(recycler, view, rowPosition, removedCache.size(), removeOffset);
                }
            }
        }

        //Go over all remaining views in cache. They no longer have a home
        for (int i = 0; i < viewCache.size(); i++) {
            // Cached views that were not reattached leave the screen and go back to the recycler.
            final View removingCache = viewCache.valueAt(i);
            recycler.recycleView(removingCache);
        }
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        int sum = 0;
        for (int i = firstVisiblePosition; i < visibleRowCount + firstVisiblePosition; i++) {
            sum += rowsBookCoordinates.get(i) != null ? rowsBookCoordinates.get(i).get(0).height : 0;
        }
        return sum;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        int rangeSum = 0;
        // Loops over the item count but reads row keys. Keys past the last row return null and add
        // nothing.
        for (int i = 0; i < flatPairsBookCoordinates.size(); i++) {
            rangeSum += rowsBookCoordinates.get(i) != null ? rowsBookCoordinates.get(i).get(0).height : 0;
        }
        return rangeSum;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        int sum = 0;
        // Sum of the heights of the rows above the first visible one, in the same pixel units as
        // the extent and range.
        for (int i = 0; i < firstVisiblePosition; i++) {
            sum += rowsBookCoordinates.get(i) != null ? rowsBookCoordinates.get(i).get(0).height : 0;
        }
        return sum;
    }

    @Override
    public void scrollToPosition(int position) {
        // Positions past the end are logged and ignored. Removing all views makes the next layout
        // start from firstVisiblePosition.
        if (position >= getItemCount()) {
            Timber.tag(TAG).e("Cannot scroll to " + position + ", item count is " + getItemCount());
            return;
        }
        //Set the row holding the requested position as first visible on layout
        int row = 0;
        int itemsBefore = 0;
        while (row < rowsBookCoordinates.size() && itemsBefore + rowsBookCoordinates.get(row).size() <= position) {
            itemsBefore += rowsBookCoordinates.get(row).size();
            row++;
        }
        firstVisiblePosition = row;
        removeAllViews();
        requestLayout();
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position) {
        if (position >= getItemCount()) {
            Timber.tag(TAG).e("Cannot scroll to " + position + ", item count is " + getItemCount());
            return;
        }
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {

                    // Returns the vector of scrolling while smooth scrolling is performed.
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {
                        // Only the sign of each difference sets the scroll direction.
                        int rowDiff = getGlobalRowOfPosition(targetPosition) -
                                getGlobalRowOfPosition(findFirstVisibleItemPosition());
                        int columnDiff = getGlobalColumnOfPosition(targetPosition) -
                                getGlobalColumnOfPosition(firstVisiblePosition);
                        return new PointF(columnDiff, rowDiff);
                    }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    /**
     * Has only vertical scroll
     */
    @Override
    public boolean canScrollVertically() {
        return true;
    }

    /**
     * Scroll behavior
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int delta;
        if (getChildCount() == 0) {
            return 0;
        }
        //Take leftmost measurements from the top-left child
        final View topView = getChildAt(0);
        final View bottomView = getChildAt(getChildCount() - 1);
        //Refresh the visible row count
        updateWindowSizing();

        int totalRows = getTotalRowCount();

        //Check if we're at the top or bottom of the grid

        boolean topBoundReached = getFirstVisibleRow() == 0;
        // getLastVisibleRow is one past the last visible row. Example: 10 rows, first row 6 and 4
        // visible give 10, so the bottom is reached.
        boolean bottomBoundReached = getLastVisibleRow() >= totalRows;
        if (dy > 0) {// Contents are scrolling down
            //Check against bottom bound
            if (bottomBoundReached) {
                // Content shorter than the view height cannot scroll down at all.
                if (hasMoreItemsThenOneScreen()) {
                    int realRow = rowOfIndex(getChildCount() - 1);
                    //Limit the amount of scroll to the height away from the bottom edge
                    if (realRow >= totalRows - 1) {
                        // The result equals height minus top padding minus the last child's
                        // bottom. Example: height 1000, no padding and a bottom of 1100 give -100,
                        // so a dy of 300 moves only 100.
                        int bottomOffset = getVerticalSpace() - getDecoratedBottom(bottomView) +
                                getPaddingBottom();
                        delta = Math.max(-dy, bottomOffset);
                    } else {
                        int bottomOffset = getVerticalSpace() - getDecoratedBottom(bottomView) +
                                getPaddingBottom();
                        delta = Math.max(-dy, bottomOffset);
                    }
                } else {
                    delta = 0;
                }
            } else {
                delta = -dy;
            }
        } else {//Contents are scrolling up
            //Check against top bound

            if (topBoundReached) {
                // Example: a top child at -50 with top padding 0 allows 50, so a dy of -200 is
                // limited to 50.
                int topOffset = -getDecoratedTop(topView) + getPaddingTop();
                delta = Math.min(-dy, topOffset);
            } else {
                delta = -dy;
            }
        }
        offsetChildrenVertical(delta);

        // topView is the same child as before the offset. Down fills once it has fully left the
        // top edge. Up fills once its top reaches 0 or below.
        if (dy > 0) {
            if (getDecoratedBottom(topView) < 0 && !bottomBoundReached) {
                fillGrid(DIRECTION_DOWN, recycler, state);
            }
        } else if (!topBoundReached && getDecoratedTop(topView) >= 0) {
            fillGrid(DIRECTION_UP, recycler, state);
        }
        // The distance actually consumed. A value smaller than dy at a bound stops the fling.
        return -delta;
    }

    @Override
    public View findViewByPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            if (positionOfIndex(i) == position) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        //Completely scrap the existing layout
        removeAllViews();
    }

    @Override
    public int getRowCountForAccessibility(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Reports one row per item.
        return flatPairsBookCoordinates.size();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(Context c, AttributeSet attrs) {
        return new LayoutParams(c, attrs);
    }

    @Override
    public RecyclerView.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            return new LayoutParams((ViewGroup.MarginLayoutParams) lp);
        } else {
            return new LayoutParams(lp);
        }
    }

    @Override
    public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
        return lp instanceof LayoutParams;
    }

    /**
     * Trying to save first visible position, cause
     * it's only position anchor in this grid
     */
    @Override
    public void onRestoreInstanceState(Parcelable parcelable) {
        if (parcelable instanceof SavedState) {
            SavedState savedState = (SavedState) parcelable;
            // The restored position is capped at two rows before the end of the current
            // coordinates, or 0. The saved top offset is used by the next layout that starts
            // empty.
            firstVisiblePosition = Math.min(savedState.firstVisiblePosition, rowsBookCoordinates.size() > 2
                    ? rowsBookCoordinates.size() - 2 : 0);
            cachedTopPadding = savedState.topPadding;
        }
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // 0 when no child is attached.
        int topOffset = getChildAt(0) != null ? getChildAt(0).getTop() : 0;
        return new SavedState(firstVisiblePosition, topOffset, flatPairsBookCoordinates, rowsBookCoordinates);
    }

    /**
     * Returns the live list. setCoordinates replaces it with a new object, so a reference taken
     * earlier no longer follows the layout.
     */
    public List<ResizableListItem> getFlatPairsBookCoordinates() {
        return flatPairsBookCoordinates;
    }

    public SparseArrayCompat<List<ResizableListItem>> getRowsBookCoordinates() {
        return rowsBookCoordinates;
    }

    /**
     * Helper method for {@link #onLayoutChildren(RecyclerView.Recycler, RecyclerView.State)}
     * to find all views that have appeared into the view field
     * This happens if before layout some items was added.
     *
     * <p>
     * If totalColumnCount is 1, the pattern is:
     * | 2 |
     * | 1 |
     * | A | <- startView
     * | 3 |
     * | 4 |
     * <p>
     * <p>
     * If column count is 3, the pattern is:
     * | 3 | | 6 | | 9  |
     * | 2 | | 5 | | 8  |
     * | 1 | | 4 | | 7  |
     * | A | | 3 | | 6  | <- startView
     * | 4 | | 7 | | 10 |
     * | 5 | | 8 | | 11 |
     * | 6 | | 9 | | 12 |
     * <p>
     *
     * @param anchorView       - View that the appearing views are laid out from
     */
    private void layoutAppearingViews(RecyclerView.Recycler recycler,
                                      View anchorView,
                                      int anchorPosition,
                                      int disappearingCount,
                                      int removeOffset) {
        if (disappearingCount < 1) return;
        // Takes positions right after the anchor, one for each removal. Positions outside the
        // adapter are skipped.
        for (int i = 1; i <= disappearingCount; i++) {
            int disappearingPosition = anchorPosition + i;
            if (disappearingPosition < 0 || disappearingPosition >= getItemCount()) {
                //Item space beyond the bounds of the array, don't try to populate.
                continue;
            }

            View view = recycler.getViewForPosition(disappearingPosition);
            addView(view);
            disappearingPosition += removeOffset;
            int rowOffset = getGlobalRowOfPosition(disappearingPosition)
                    - getGlobalRowOfPosition(anchorPosition + removeOffset);
            int colOffset = getGlobalColumnOfPosition(disappearingPosition)
                    - getGlobalColumnOfPosition(anchorPosition + removeOffset);

            layoutTempChildView(view, rowOffset, colOffset, anchorView);
        }
    }

    /**
     * Helper to animate removal of previously shown view.
     */
    private void layoutDisappearingView(View disappearingChild) {
        // Adding removed child back in the view
        addDisappearingView(disappearingChild);

        final LayoutParams lp = (LayoutParams) disappearingChild.getLayoutParams();

        // Difference between the row and column stored at the last real layout and the view's
        // current adapter position.
        int rowOffset = getGlobalRowOfPosition(lp.getViewAdapterPosition()) - lp.row;
        int colOffset = getGlobalColumnOfPosition(lp.getViewAdapterPosition()) - lp.column;
        layoutTempChildView(disappearingChild, rowOffset, colOffset, disappearingChild);
    }

    private void layoutTempChildView(View view, int rowOffset, int colOffset, View anchorView) {
        int topOffset = getDecoratedTop(anchorView) + rowOffset;
        int leftOffset = getDecoratedLeft(anchorView) + colOffset;

        //Set the layout position to the global row/column difference from the reference view
        measureChildWithMargins(view, 0, 0);
        // left equals right and top equals bottom, so the view gets zero-size bounds at the offset
        // corner of the anchor.
        layoutDecorated(view, leftOffset, topOffset,
                leftOffset, topOffset);
    }

    //INDEX MATH
    private int getGlobalColumnOfPosition(int position) {
        return position % totalColumnCount;
    }

    private int getGlobalRowOfPosition(int position) {
        return position / totalColumnCount;
    }

    /**
     * Convert a child index to an adapter position
     */
    private int positionOfIndex(int childIndex) {
        int position = 0;
        for (int i = 0; i < firstVisiblePosition; i++) {
            if (i < rowsBookCoordinates.size()) {
                position += rowsBookCoordinates.get(i).size();
            }
        }
        // firstVisiblePosition is treated here as a row key, not an adapter position. The sizes of
        // all rows above it are summed. Example: rows of sizes 2, 3, 1 with firstVisiblePosition 2
        // give 5, so child index 1 maps to position 6.
        return position + childIndex;
    }

    /**
     * Convert childIndex to row position
     */
    private int rowOfIndex(int childIndex) {
        int position = positionOfIndex(childIndex);
        return (position / getTotalColumnCount());
    }

    private int getFirstVisibleColumn() {
        return firstVisiblePosition % getTotalColumnCount();
    }

    private int getFirstVisibleRow() {
        return firstVisiblePosition / getTotalColumnCount();
    }

    private int getLastVisibleRow() {
        return getFirstVisibleRow() + visibleRowCount;
    }

    private int getVisibleChildCount() {
        int viewFnoRoom = getHeight();
        // Uses the same enlarged window as updateWindowSizing, so the child count and the row
        // count describe the same stretch of rows.
        if (rowsBookCoordinates.size() - firstVisiblePosition > 1) {
            viewFnoRoom += rowsBookCoordinates.get(firstVisiblePosition).get(0).height;
        }
        int j = 0;
        int totalChildCount = 0;
        // Whole rows are counted, stopping after the first row that passes the window. If
        // firstVisiblePosition is beyond the last row, the loop never runs and every item is
        // counted.
        for (int i = firstVisiblePosition; i <= rowsBookCoordinates.size(); i++) {
            if (i == rowsBookCoordinates.size()) return totalChildCount;
            j += rowsBookCoordinates.get(i).get(0).height;
            totalChildCount += rowsBookCoordinates.get(i).size();
            if (j > viewFnoRoom) {
                return totalChildCount;
            }
        }
        return flatPairsBookCoordinates.size();
    }

    private int getTotalColumnCount() {
        // Capped at the item count, so this is 0 for an empty adapter.
        if (getItemCount() < totalColumnCount) {
            return getItemCount();
        }
        return totalColumnCount;
    }

    private int getTotalRowCount() {
        if (getItemCount() == 0 || totalColumnCount == 0) return 0;
        // Counts rows in the coordinates, not items divided by columns.
        return rowsBookCoordinates.size();
    }

    /**
     * height without paddings
     */
    private int getVerticalSpace() {
        return getHeight() - getPaddingBottom() - getPaddingTop();
    }

    /**
     * Simple checking if result possible.
     * If we have items larger that reyclerView height
     * we can scroll it.
     * Otherwise is no scrolling at all.
     */
    private boolean hasMoreItemsThenOneScreen() {
        int layoutDecoratedSum = 0;
        for (int i = 0; i < rowsBookCoordinates.size(); i++) {
            layoutDecoratedSum += (rowsBookCoordinates.get(i).get(0).height);
            if (layoutDecoratedSum > getHeight()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Find last visible item on screen
     */
    public int findLastVisibleItemPosition() {
        int count = 0;
        // Counts items through the last visible row, less one for the last visible adapter
        // position. Example: rows of 2, first row 1 and 2 visible give 5. Past the last row,
        // visibleRowCount is refreshed instead.
        for (int i = 0; i < firstVisiblePosition + visibleRowCount; i++) {
            if (rowsBookCoordinates.size() > i) {
                count += rowsBookCoordinates.get(i).size();
            } else {
                updateWindowSizing();
            }
        }
        return count - 1;
    }

    /**
     * Find first visible item on screen
     */
    public int findFirstVisibleItemPosition() {
        int count = 0;
        // The adapter position of the first item in the first visible row. Example: rows of 2 and
        // 3 with firstVisiblePosition 2 give 5.
        for (int i = 0; i < firstVisiblePosition; i++) {
            count += rowsBookCoordinates.get(i).size();
        }
        return count;
    }

    /**
     * Find first item IN FULL on screen
     */
    public int findFirstCompletelyVisibleItemPosition() {
        return firstFullVisiblePosition;
    }

    /**
     * Find last item IN FULL on screen
     */
    public int findLastCompletelyVisibleItemPosition() {
        return lastFullVisiblePosition;
    }

    /**
     * Set coordinates points from adapter.
     *
     * @param coordinates    coordinates of every sub-list item on same row
     * @param flatPairs flat list of coordinates of all items
     */
    public void setCoordinates(SparseArrayCompat<List<ResizableListItem>> coordinates,
                               List<ResizableListItem> flatPairs) {
        // Going from a non-empty set of rows to an empty one resets the anchor to the top.
        if (rowsBookCoordinates.size() != 0 && coordinates.size() == 0) {
            cachedTopPadding = 0;
            firstVisiblePosition = 0;
        }
        rowsBookCoordinates = new SparseArrayCompat<>();
        // Each row list is copied and re-keyed 0..n-1 in key order, so gaps in the incoming keys
        // are closed.
        for (int i = 0; i < coordinates.size(); i++) {
            rowsBookCoordinates.put(i, new ArrayList<>(coordinates.valueAt(i)));
        }
        // A position past the last row moves to two rows before the end. Example: 5 rows and
        // position 7 give 3.
        if (rowsBookCoordinates.size() - 1 < firstVisiblePosition) {
            firstVisiblePosition = Math.max(rowsBookCoordinates.size() - 2, 0);
        }
        flatPairsBookCoordinates = new ArrayList<>(flatPairs);
    }

    public boolean firstRowContainsPosition(int position) {
        if (rowsBookCoordinates.size() == 0
                || rowsBookCoordinates.get(firstVisiblePosition) == null) return false;
        // position is compared with the number of items in the first visible row.
        return rowsBookCoordinates.get(firstVisiblePosition).size() > position;
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        // RecyclerView asks for a pre-layout pass only when this returns true.
        return false;
    }

    /**
     * Single selection mode
     */
    @Override
    public int getSelectionModeForAccessibility(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Equals AccessibilityNodeInfo.CollectionInfo.SELECTION_MODE_SINGLE.
        return 1;
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        if (getChildCount() > 0) {
            event.setFromIndex(findFirstVisibleItemPosition());
            event.setToIndex(findLastVisibleItemPosition());
        }
    }

    /**
     * Contains coordinate info for positioning
     * items on screen.
     */
    public static class ResizableListItem implements Parcelable {

        public static final Parcelable.Creator<ResizableListItem> CREATOR
                = new Parcelable.Creator<ResizableListItem>() {
            @Override
            public ResizableListItem createFromParcel(Parcel parcel) {
                return new ResizableListItem(parcel);
            }

            @Override
            public ResizableListItem[] newArray(int size) {
                return new ResizableListItem[size];
            }
        };
        public boolean cutByHeight;
        public int selectedViewType;
        public int height;
        public boolean lastInRow;
        public int left;
        public int right;

        /**
         * Unboxing makes a null argument throw.
         */
        public ResizableListItem(Integer height, Integer left, Integer right) {
            this.right = right;
            this.height = height;
            this.left = left;
            lastInRow = false;
        }

        /**
         * Reads fields in the same order writeToParcel writes them. The two must change together.
         */
        protected ResizableListItem(Parcel in) {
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
     * Class that saves info about view position
     */
    public static class LayoutParams extends RecyclerView.LayoutParams {

        /**
         * Set in fillGrid outside pre-layout and read by layoutDisappearingView.
         */
        public int row, column;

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
     * Contains first visible position and top padding value
     * to save this as anchor with additionally info like cached items
     * and all book coordinates
     */
    private static class SavedState implements Parcelable {

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        int firstVisiblePosition;
        int topPadding;
        private List<ResizableListItem> flatPairs;
        private SparseArrayCompat<List<ResizableListItem>> sparseIntArray;

        public SavedState(int firstVisiblePosition, int topPadding,
                          List<ResizableListItem> flatPairs,
                          SparseArrayCompat<List<ResizableListItem>> sparseIntArray) {
            this.firstVisiblePosition = firstVisiblePosition;
            this.topPadding = topPadding;
            this.flatPairs = flatPairs;
            this.sparseIntArray = sparseIntArray;
        }

        /**
         * Order: flat items, row count, each row list, first position, top offset. Rows are read
         * back with keys 0..n-1.
         */
        protected SavedState(Parcel in) {
            this.flatPairs = in.createTypedArrayList(ResizableListItem.CREATOR);
            this.sparseIntArray = new SparseArrayCompat<>();
            int size = in.readInt();
            for (int i = 0; i < size; i++) {
                sparseIntArray.append(i, in.readArrayList(ResizableListItem.class.getClassLoader()));
            }
            this.firstVisiblePosition = in.readInt();
            this.topPadding = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public String toString() {
            return "SavedState{" +
                    "firstVisiblePosition=" + firstVisiblePosition +
                    ", topPadding=" + topPadding +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(flatPairs);
            dest.writeInt(sparseIntArray.size());
            for (int i = 0; i < sparseIntArray.size(); i++) {
                dest.writeList(sparseIntArray.valueAt(i));
            }
            dest.writeInt(this.firstVisiblePosition);
            dest.writeInt(this.topPadding);
        }
    }
}
