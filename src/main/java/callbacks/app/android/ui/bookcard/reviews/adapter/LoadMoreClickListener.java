package callbacks.app.android.ui.bookcard.reviews.adapter;

import android.view.View;

import ru.calvovel.android.ui.bookcard.quotes.adapter.FooterMoreButtonViewHolder;
import ru.calvovel.android.ui.bookcard.reviews.adapter.BookCardReviewsAdapter;

/**
 * "More reviews" footer button: shows progress at once and asks the listener for the new total
 * (at most 20 more), as the ui.adapters.BookCardReviewsAdapter twin does.
 */
public final class LoadMoreClickListener implements View.OnClickListener {

    private final BookCardReviewsAdapter adapter;
    private final FooterMoreButtonViewHolder holder;
    private final int position;

    public LoadMoreClickListener(BookCardReviewsAdapter adapter, FooterMoreButtonViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.setLoadingState();
        adapter.isLoading = true;
        adapter.notifyItemRangeChanged(position - 1, position);
        int loaded = adapter.loadedCount;
        int newLimit = loaded + Math.min(adapter.reviewResponse.totalCount - loaded, 20);
        if (adapter.moreClickedListener != null) {
            adapter.moreClickedListener.onMoreClicked(newLimit);
        }
    }
}
