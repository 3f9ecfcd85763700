package callbacks.app.android.ui.bookcard.reviews.adapter;

import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;

import ru.calvovel.android.R;
import ru.calvovel.android.ui.bookcard.reviews.adapter.BookCardReviewsAdapter;
import ru.calvovel.android.ui.bookcard.reviews.adapter.EmptyReviewsViewHolder;

/**
 * Review input of the empty-reviews form: longer than MIN_REVIEW_LENGTH turns the field green and
 * hides helper text and counter; otherwise the default style comes back (as the twin adapter).
 */
public final class ReviewTextWatcher implements TextWatcher {

    private final BookCardReviewsAdapter adapter;
    private final EmptyReviewsViewHolder holder;

    public ReviewTextWatcher(BookCardReviewsAdapter adapter, EmptyReviewsViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > BookCardReviewsAdapter.MIN_REVIEW_LENGTH) {
            holder.tilReview.setHelperTextEnabled(false);
            holder.tilReview.setCounterEnabled(false);
            int green = holder.itemView.getResources().getColor(R.color.india_green);
            holder.tilReview.setBoxStrokeColor(green);
            holder.tilReview.setDefaultHintTextColor(ColorStateList.valueOf(green));
        } else {
            adapter.styleReviewInput(holder);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
