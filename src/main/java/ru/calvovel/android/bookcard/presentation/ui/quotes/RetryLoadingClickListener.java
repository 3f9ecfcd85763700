/*
 * Click handler that asks the fragment's view model to retry loading quotes, holding nothing but
 * the fragment it was built with.
 */
package ru.calvovel.android.bookcard.presentation.ui.quotes;

import android.view.View;

public final class RetryLoadingClickListener implements View.OnClickListener {
    public final QuotesListFragment fragment;

    public RetryLoadingClickListener(QuotesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QuotesListFragment.Companion companion = QuotesListFragment.Companion;
        this.fragment.getViewModel().retryLoadingQuotes();
    }
}
