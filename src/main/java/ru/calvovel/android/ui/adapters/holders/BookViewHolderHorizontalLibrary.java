/*
 * Library-section variant of the my-books card. It shows a library icon for books available in the
 * library and turns the book's library request verdict into a status label. For a known verdict
 * the label replaces the rating bar and vote count, with the approval date appended when present.
 * A rejected request with a reason also gets a view-reason action that opens a dialog, plus a buy
 * action placed first when an A/B flag is on. All of this runs after the base class has set up its
 * own library state and actions.
 */
package ru.calvovel.android.ui.adapters.holders;

import android.content.Context;
import android.view.View;

import java.text.SimpleDateFormat;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.managers.ABTestHubManager;
import ru.calvovel.android.ui.adapters.BookListAdapters.LTMyBooksViewHolder;
import ru.calvovel.android.ui.dialogs.LTDialogManager;
import ru.calvovel.android.ui.dialogs.LibraryRejectedReasonDialog;
import ru.calvovel.android.utils.Utils;

public class BookViewHolderHorizontalLibrary extends LTMyBooksViewHolder {

    public BookViewHolderHorizontalLibrary(View itemView, String parentTag) {
        super(itemView, parentTag);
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
        String bookVerdict = book.getVerdict();
        String libraryApproved = book.getLibraryApproved();
        // With no verdict nothing below runs, so the rating views keep whatever the base class
        // set.
        if (bookVerdict == null) return;
        Integer verdictTextResId = null;
        // Any other verdict string leaves the resource id null. No label is then shown, and the
        // rejected branch below cannot fire either.
        switch (bookVerdict) {
            case "requested":
                verdictTextResId = R.string.my_books_tab_library_requested_book;
                break;
            case "returned":
                verdictTextResId = R.string.my_books_tab_library_returned_book;
                break;
            case "canceled":
                verdictTextResId = R.string.my_books_tab_library_canceled_request;
                break;
            case "rejected":
                verdictTextResId = R.string.my_books_tab_library_rejected_request;
                break;
        }
        if (verdictTextResId != null) {
            String verdictText = context.getString(verdictTextResId);
            if (libraryApproved != null) {
                // The approval date is appended after a space in dd.MM.yyyy form, and the whole
                // label is upper-cased before display.
                verdictText += " " + Utils.getFormattedDate(libraryApproved, new SimpleDateFormat("dd.MM.yyyy"));
            }
            mValidTill.setText(verdictText.toUpperCase());
            mValidTill.setVisibility(View.VISIBLE);
            mBookRatingRB.setVisibility(View.GONE);
            mBookVotedCountTV.setVisibility(View.GONE);
        }

        if (book.getLibraryRejectedReason() != null && bookVerdict.equals("rejected")) {

            // Index 0 puts the buy action ahead of every action the base class added.
            if (ABTestHubManager.getInstance().isFeatureEnabled("test643")) {
                mActions.add(0, _createBuyAction(book, context));
            }

            String reason = book.getLibraryRejectedReason();
            String descriptionContent = context.getString(R.string.my_books_tab_library_rejected_request_action);
            // reason and libraryApproved are captured now, and the dialog shows them only when the
            // action is tapped.
            mActions.add(new Action(descriptionContent,
                    descriptionContent,
                    () -> LTDialogManager.getInstance().showDialog(LibraryRejectedReasonDialog.newBuilder()
                            .setReason(reason)
                            .setDate(libraryApproved)
                            .build())));
        }
    }
}
