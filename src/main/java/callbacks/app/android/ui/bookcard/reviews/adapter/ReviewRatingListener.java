package callbacks.app.android.ui.bookcard.reviews.adapter;

import ru.calvovel.android.commons.views.SimpleRatingBar;
import ru.calvovel.android.ui.bookcard.reviews.adapter.BookCardReviewsAdapter;

/**
 * Rating bar of the empty-reviews form: only user changes count; keeps the rating, shows the
 * rate status, tells the adapter's rating listener and rebinds the form (position 0), as the
 * ui.adapters.BookCardReviewsAdapter twin does.
 */
public final class ReviewRatingListener implements SimpleRatingBar.OnRatingBarChangeListener {

    private final BookCardReviewsAdapter adapter;

    public ReviewRatingListener(BookCardReviewsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        if (fromUser) {
            adapter.rating = (int) rating;
            adapter.showRateStatus = true;
            if (adapter.ratingListener != null) {
                adapter.ratingListener.onRatingChanged(simpleRatingBar, rating, fromUser);
            }
            adapter.notifyItemChanged(0);
        }
    }
}
