/*
 * Scrolls the quotes list to the state's chosen quote, if one is set, by posting a
 * QuotesScrollToPositionTask to rvQuotes so the scroll runs later on that view's queue.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes;

public final class QuotesScrollRunnable implements Runnable {
    public final QuotesListUiState quotesState;
    public final QuotesListFragment fragment;

    @Override public final void run() {
        // Any state other than the Data variant throws ClassCastException here.
        QuotesListUiState.Data state = (QuotesListUiState.Data) quotesState;
        Number chosenQuotePosition = state.getChosenQuotePosition();
        if (chosenQuotePosition != null) {
            int position = chosenQuotePosition.intValue();
            QuotesListFragment fragment = this.fragment;
            fragment.getBinding().rvQuotes.post(new QuotesScrollToPositionTask(fragment, position));
        }
    }

    public QuotesScrollRunnable(QuotesListUiState quotesListUiState, QuotesListFragment quotesListFragment) {
        this.quotesState = quotesListUiState;
        this.fragment = quotesListFragment;
    }
}
