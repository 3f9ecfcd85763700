/*
 * Library variant of the my-books card. It shows the library icon for books available in the
 * library. From the book's verdict it replaces the rating with an upper-cased request status,
 * optionally followed by a formatted approval date. For rejected requests that carry a reason, it
 * appends an action that opens that reason, and when the test643 feature is on it also puts a buy
 * action first.
 */
package ru.calvovel.android.book.ui.holders;

import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import ru.calvovel.android.book.holders.listeners.RejectedRequestAction;

import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.managers.ABTestHubManager;

public class BookViewHolderHorizontalLibrary extends LTMyBooksViewHolder {


    public BookViewHolderHorizontalLibrary(View itemView, String source) {
        super(itemView, source, null);
    }

    @Override
    public void _setupAvailableActions(BookMainInfo book, Context context) {
        super._setupAvailableActions(book, context);
        if (book.isAvailableInLibrary()) {
            mLibraryIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void _setupLibraryState(BookMainInfo book, Context context) {
        super._setupLibraryState(book, context);
        String verdict = book.getVerdict();
        String approved = book.getLibraryApproved();
        // With no verdict only the base library state applies; below this point verdict is
        // non-null, so verdict.equals cannot throw.
        if (verdict == null) return;
        @StringRes Integer approveResId = null;
        // Any other verdict leaves approveResId null, so the status text and the rating stay as
        // the base class set them.
        switch (verdict) {
            case "rejected":
                approveResId = R.string.my_books_tab_library_rejected_request;
                break;
            case "returned":
                approveResId = R.string.my_books_tab_library_returned_book;
                break;
            case "canceled":
                approveResId = R.string.my_books_tab_library_canceled_request;
                break;
            case "requested":
                approveResId = R.string.my_books_tab_library_requested_book;
        }

        if (approveResId != null) {
            String approvedStatus = context.getString(approveResId);
            if (approved != null) {
                String formattedDate = bookViewHolderProvider.getValue().getFormattedDate(approved);
                // A date is appended only when formatting returns non-null, giving for example the
                // rejected text plus a space and the date, which is then upper-cased as a whole.
                if (formattedDate != null) approvedStatus += " " + formattedDate;
            }
            mValidTill.setText(approvedStatus.toUpperCase());
            mValidTill.setVisibility(View.VISIBLE);
            mBookRatingRB.setVisibility(View.GONE);
            mBookVotedCountTV.setVisibility(View.GONE);

        }

        if (book.getLibraryRejectedReason() != null && verdict.equals("rejected")) {
            if (ABTestHubManager.getInstance().isFeatureEnabled("test643")) {
                Action buyAction = _createBuyAction(book, context);
                // Inserted at index 0 so the buy action comes before the actions already in the
                // list.
                mActions.add(0, buyAction);
            }
            String text = context.getString(R.string.my_books_tab_library_rejected_request_action);
            mActions.add(new Action(text, text, new RejectedRequestAction(this, book.getLibraryRejectedReason(), approved)));
        }
    }
}
