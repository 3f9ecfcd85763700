/*
 * Handles two kinds of list clicks in one listener whose integer selector decides how the two
 * stored objects are cast. Selector 0 treats them as a book-option holder and its adapter and
 * passes the holder's current option to the adapter's listener, ignoring rows without an option.
 * Any other selector treats them as a review adapter and a review, and reports a complaint with
 * the review mapped to its main-info form.
 */
package app.click.review;

import android.view.View;

import ru.calvovel.android.book.options.presentation.adapters.item.BookOption;
import ru.calvovel.android.book.options.presentation.adapters.item.BookOptionItemAdapter;
import ru.calvovel.android.book.options.presentation.adapters.item.BookOptionItemHolder;
import ru.calvovel.android.core.models.review.ReviewDomain;
import ru.calvovel.android.ui.adapters.LTReviewAdapter;
import ru.calvovel.android.utils.ReviewExtensionsKt;

public final class OptionAndReviewClickListener implements View.OnClickListener {
    public final Object data;
    public final Object holder;
    public final int type;

    /**
     * Argument order is selector, holder, data; what the two objects must be depends on the
     * selector.
     */
    public OptionAndReviewClickListener(int i, Object obj, Object obj2) {
        this.type = i;
        this.holder = obj;
        this.data = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BookOptionItemHolder holder = (BookOptionItemHolder) this.holder;
                BookOptionItemAdapter adapter = (BookOptionItemAdapter) this.data;
                BookOption bookOption = holder.getOption();
                if (bookOption != null) {
                    adapter.getListener().onClick(bookOption);
                    return;
                }
                return;
            default:
                LTReviewAdapter simpleReviewAdapter = (LTReviewAdapter) this.holder;
                ReviewDomain domain = (ReviewDomain) this.data;
                simpleReviewAdapter.reviewStateListener.complain(ReviewExtensionsKt.mapToReviewMainInfo(domain));
                return;
        }
    }
}
