/*
 * Turns a tap into a dislike action for the quote that the holder's adapter currently reports, and
 * sends that action through the view model's accept callback.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes;

import android.view.View;

import ru.calvovel.android.quotes.domain.models.RandomQuote;

public final class DislikeQuoteClickListener implements View.OnClickListener {
    public final QuotesItemViewHolder viewHolder;
    public final QuotesItemViewModel viewModel;

    public DislikeQuoteClickListener(QuotesItemViewHolder viewHolder, QuotesItemViewModel viewModel) {
        this.viewHolder = viewHolder;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View v) {
        RandomQuote currentQuote = viewHolder.getAdapter().getCurrentQuote();
        // With no current quote the tap does nothing, so a dislike action is never built around a
        // null quote.
        if (currentQuote == null) return;
        viewModel.getAccept().invoke(new QuotesItemViewModel.UiAction.DislikeQuote(currentQuote));
    }
}
