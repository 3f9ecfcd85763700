package generated.app.main.ui.bookcard.quotes.adapter;

import android.view.View;

import ru.calvovel.android.ui.bookcard.quotes.adapter.BookCardQuotesAdapter;
import ru.calvovel.android.ui.bookcard.quotes.adapter.FooterMoreButtonViewHolder;

/**
 * "More quotes" footer button: switches the footer to its progress state and asks the listener
 * for the total number of quotes wanted after the next page (at most 20 more), as the
 * ui.adapters.BookCardQuotesAdapter twin does.
 */
public final class FooterLoadMoreListener implements View.OnClickListener {

    private final BookCardQuotesAdapter adapter;
    private final FooterMoreButtonViewHolder footerHolder;
    private final int position;

    public FooterLoadMoreListener(BookCardQuotesAdapter adapter, FooterMoreButtonViewHolder footerHolder, int position) {
        this.adapter = adapter;
        this.footerHolder = footerHolder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        footerHolder.setLoadingState();
        adapter.isLoading = true;
        adapter.notifyItemRangeChanged(position - 1, position);
        int loaded = adapter.loadedCount;
        int quotesPendingLoad = loaded + Math.min(adapter.getQuoteResponse().totalCount - loaded, 20);
        if (adapter.moreClickedListener != null) {
            adapter.moreClickedListener.onMoreClicked(quotesPendingLoad);
        }
    }
}
