/*
 * A scroll listener that asks for more data when the list nears its end. On each scroll it reads
 * the last visible position and the first and last fully visible positions from a
 * LinearLayoutManager (GridLayoutManager included) or a ResizableLayoutManager. It calls the
 * listener once the last visible item is within visibleThreshold of the item count. It fires while
 * scrolling down, or on any scroll when the list cannot move both ways.
 */
package ru.calvovel.android.commons.views.recycler.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ru.calvovel.android.commons.views.recycler.manager.ResizableLayoutManager;

public class RecyclerEndlessScrollListener extends RecyclerView.OnScrollListener {
    public static final int DEFAULT_VISIBLE_THRESHOLD = 5;
    /**
     * Refreshed on every onScrolled call, so these getters only reflect the latest scroll event.
     */
    public int lastFullVisibleItem;
    public int firstFullVisibleItem;

    public final OnLastItemVisibleListener listener;

    public final int visibleThreshold;

    public RecyclerEndlessScrollListener(OnLastItemVisibleListener listener) {
        this(listener, DEFAULT_VISIBLE_THRESHOLD);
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
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int lastVisibleItem;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            lastVisibleItem = llm.findLastVisibleItemPosition();

            firstFullVisibleItem = llm.findFirstCompletelyVisibleItemPosition();
            lastFullVisibleItem = llm.findLastCompletelyVisibleItemPosition();
        } else if (layoutManager instanceof ResizableLayoutManager) {
            ResizableLayoutManager llm = (ResizableLayoutManager) layoutManager;
            lastVisibleItem = llm.findLastVisibleItemPosition();

            firstFullVisibleItem = llm.findFirstCompletelyVisibleItemPosition();
            lastFullVisibleItem = llm.findLastCompletelyVisibleItemPosition();
        } else {
            // Any other layout manager fails at the first scroll event.
            throw new RuntimeException("This works only with GridLayoutManager or LinearLayoutManager");
        }

        // False at either end and for a list that does not fill the screen, so a notification can
        // then come on any scroll, not only downward.
        boolean bothDirectionsScrollable = recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1);

        // notify when scrolling down, or when the list cannot scroll both ways, and the end is near
        if ((dy > 0 || !bothDirectionsScrollable) && lastVisibleItem >= layoutManager.getItemCount() - visibleThreshold) {
            listener.onLastItemVisible();
        }
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }
}
