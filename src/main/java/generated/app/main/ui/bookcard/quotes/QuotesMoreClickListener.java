package generated.app.main.ui.bookcard.quotes;

import ru.calvovel.android.ui.bookcard.quotes.QuotesBookCardListFragment;
import ru.calvovel.android.ui.bookcard.quotes.adapter.BookCardQuotesAdapter;

/**
 * "More quotes" of the book card quotes list: asks the book card's quotes updater for the given
 * number of quotes; the answer comes back through the fragment's onQuotesUpdated.
 */
public final class QuotesMoreClickListener implements BookCardQuotesAdapter.OnMoreClicked {

    private final QuotesBookCardListFragment fragment;

    public QuotesMoreClickListener(QuotesBookCardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMoreClicked(int adapterPosition) {
        if (fragment.quotesUpdater != null) {
            fragment.quotesUpdater.requestQuotes(fragment, adapterPosition);
        }
    }
}
