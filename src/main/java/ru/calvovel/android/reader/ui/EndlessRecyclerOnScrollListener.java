/*
 * Turns RecyclerView scroll events into paging callbacks on an OnEndlessRecyclerEventListener.
 * Scroll-state changes become start and end animation notifications. After a real scroll, if
 * exactly one item is visible, reaching the last adapter item requests the next chunk and reaching
 * the first requests the previous one. The layout manager must be a LinearLayoutManager, because
 * it is cast to one on every scroll.
 */
package ru.calvovel.android.reader.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    public final OnEndlessRecyclerEventListener listener;

    public EndlessRecyclerOnScrollListener(OnEndlessRecyclerEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Any non-idle state, whether dragging or settling, counts as a start, so
        // onStartScrollingAnimation can fire several times during one gesture.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            listener.onEndScrollingAnimation();
        } else {
            listener.onStartScrollingAnimation();
        }
    }

    /**
     * Receiver of the paging events; this listener calls onLoadNext and onLoadPrev only with
     * isPage false, and never calls onEndReached or onScrolled itself.
     */
    public interface OnEndlessRecyclerEventListener {
        void onLoadNext(boolean isPage);

        void onLoadPrev(boolean isPage);

        void onVisibleItemPositionChanged(int itemPosition);

        void onEndReached();

        void onEndScrollingAnimation();

        void onStartScrollingAnimation();

        void onScrolled();
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        super.onScrolled(recyclerView, dx, dy);

        // RecyclerView reports a (0,0) scroll after layout rather than after user movement, so
        // such calls trigger no loading.
        if (dx == 0 && dy == 0) {
            return;
        }

        int mFirstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int mLastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

        int mItemCount = recyclerView.getAdapter().getItemCount();

        // Only react when a single item fills the screen
        if (mLastVisibleItem != mFirstVisibleItem) {
            return;
        }

        // The last adapter position is shown alone, for example item 4 of 5 items. Returning here
        // means a one-item list, where position 0 is also the last, loads next and never previous.
        if (mLastVisibleItem + 1 == mItemCount) {
            listener.onVisibleItemPositionChanged(mLastVisibleItem);
            listener.onLoadNext(false);
            return;
        }

        // Only position 0 shown alone triggers loading the previous chunk; a single middle item
        // does nothing.
        if (mFirstVisibleItem != 0) {
            return;
        }

        listener.onVisibleItemPositionChanged(mFirstVisibleItem);
        listener.onLoadPrev(false);
    }
}
