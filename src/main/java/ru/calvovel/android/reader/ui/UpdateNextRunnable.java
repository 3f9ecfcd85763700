/*
 * Deferred task that asks the scrolling view's page updater for the next or previous page. A
 * backward request always runs, while a forward one runs only when the list holds exactly the
 * vertical top-pages count and the position is greater than 0.
 */
package ru.calvovel.android.reader.ui;

import java.util.List;

public final class UpdateNextRunnable implements Runnable {
    public final boolean forward;
    public final List items;
    public final int position;
    public final ReaderScrollingView scrollingView;

    public UpdateNextRunnable(List items, int position, boolean forward, ReaderScrollingView scrollingView) {
        this.items = items;
        this.position = position;
        this.forward = forward;
        this.scrollingView = scrollingView;
    }

    @Override
    public final void run() {
        if ((this.items.size() == VerticalEndlessRecyclerOnScrollListener.Companion.getTOP_PAGES_COUNT_VERTICAL() && this.position > 0) || !this.forward) {
            this.scrollingView.pageUpdater.updateNext(this.forward);
        }
    }
}
