/*
 * Calls a listener when a downward scroll brings the last visible item within a set distance of
 * the end of the list, which callers can use to load more items. Each scroll callback also records
 * the first and last fully visible positions, which the getters expose.
 */
package ru.calvovel.android.ui.views.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.utils.ResizableLayoutManager;

public class RecyclerEndlessScrollListener extends RecyclerView.OnScrollListener {

    public OnLastItemVisibleListener listener;
    /**
     * How many items from the end still trigger the listener; the default is 5.
     */
    public int visibleThreshold;
    /**
     * Updated on every scroll; holds -1 when no item is fully visible.
     */
    public int firstFullVisibleItem;
    public int lastFullVisibleItem;

    public RecyclerEndlessScrollListener(OnLastItemVisibleListener listener) {
        this(listener, 5);
    }

    public RecyclerEndlessScrollListener(OnLastItemVisibleListener listener, int visibleThreshold) {
        this.listener = listener;
        this.visibleThreshold = visibleThreshold;
    }

    public int getFirstFullVisibleItem() {
        return firstFullVisibleItem;
    }

    public int getLastFullVisibleItem() {
        return lastFullVisibleItem;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        int lastVisibleItem;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch too.
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
            firstFullVisibleItem = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            lastFullVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof ResizableLayoutManager) {
            lastVisibleItem = ((ResizableLayoutManager) layoutManager).findLastVisibleItemPosition();
            firstFullVisibleItem = ((ResizableLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
            lastFullVisibleItem = ((ResizableLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
        } else {
            // Any other layout manager fails on the first scroll.
            throw new RuntimeException("This works only with GridLayoutManager or LinearLayoutManager");
        }

        // Only downward scrolls count.
        if(dy > 0 && lastVisibleItem >= layoutManager.getItemCount() - visibleThreshold) {
            listener.onLastItemVisible();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }
}
