/*
 * Smoothly scrolls the fragment's rvQuotes list to a stored position; QuotesScrollRunnable posts
 * it to that view instead of running it directly.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes;

public final class QuotesScrollToPositionTask implements Runnable {
    public final QuotesListFragment fragment;
    public final int position;

    @Override public final void run() {
        fragment.getBinding().rvQuotes.smoothScrollToPosition(position);
    }

    public QuotesScrollToPositionTask(QuotesListFragment quotesListFragment, int i) {
        this.fragment = quotesListFragment;
        this.position = i;
    }
}
