/*
 * Turns a tap into a like action for the quote that the holder's adapter currently reports, and
 * passes it to the view model's accept callback; it matches the dislike listener except for the
 * action type.
 */
package ru.calvovel.android.shared.homepage.ui.holders.quotes;

import android.view.View;

import ru.calvovel.android.quotes.domain.models.RandomQuote;

public final class LikeQuoteClickListener implements View.OnClickListener {
    public final QuotesItemViewHolder viewHolder;
    public final QuotesItemViewModel viewModel;

    public LikeQuoteClickListener(QuotesItemViewHolder viewHolder, QuotesItemViewModel viewModel) {
        this.viewHolder = viewHolder;
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(View view) {
        RandomQuote currentQuote = viewHolder.getAdapter().getCurrentQuote();
        // A null current quote ends the tap quietly, so no like action is sent.
        if (currentQuote == null) return;
        viewModel.getAccept().invoke(new QuotesItemViewModel.UiAction.LikeQuote(currentQuote));
    }
}
