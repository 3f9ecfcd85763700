/*
 * Smoothly scrolls the fragment's quotes list to one position, captured when the runnable is built
 * and applied only when it runs.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes;

public final class SmoothScrollRunnable implements Runnable {
    public final QuotesListFragment fragment;
    public final int position;

    public SmoothScrollRunnable(QuotesListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        fragment.getBinding().rvQuotes.smoothScrollToPosition(position);
    }
}
