package callbacks.app.android.ui.bookcard.reviews.adapter;

import android.view.View;

import ru.calvovel.android.ui.bookcard.reviews.adapter.BookCardReviewsAdapter;
import ru.calvovel.android.ui.bookcard.reviews.adapter.EmptyReviewsViewHolder;

/**
 * "Send review" of the empty-reviews form: hands the typed text and the whole-number rating to
 * the adapter's send listener.
 */
public final class SendReviewClickListener implements View.OnClickListener {

    private final BookCardReviewsAdapter adapter;
    private final EmptyReviewsViewHolder holder;

    public SendReviewClickListener(BookCardReviewsAdapter adapter, EmptyReviewsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        adapter.sendReviewListener.onSendReviewButtonClicked(holder.tietReview.getText(),
                Math.round(holder.simpleRatingBar.getRating()));
    }
}
