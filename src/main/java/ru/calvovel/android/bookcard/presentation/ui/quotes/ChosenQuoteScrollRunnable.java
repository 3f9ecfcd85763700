/*
 * Reads the chosen quote position from a loaded quotes state and, when one is set, posts a smooth
 * scroll to that position onto the quotes list view.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes;

public final class ChosenQuoteScrollRunnable implements Runnable {
    public final QuotesListUiState uiState;
    public final QuotesListFragment fragment;

    public ChosenQuoteScrollRunnable(QuotesListUiState uiState, QuotesListFragment fragment) {
        this.uiState = uiState;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The cast assumes the Data variant of the state; any other state throws
        // ClassCastException here.
        Number chosenQuotePosition = ((QuotesListUiState.Data) this.uiState).getChosenQuotePosition();
        if (chosenQuotePosition != null) {
            int intValue = chosenQuotePosition.intValue();
            QuotesListFragment fragment = this.fragment;
            fragment.getBinding().rvQuotes.post(new SmoothScrollRunnable(fragment, intValue));
        }
    }
}
