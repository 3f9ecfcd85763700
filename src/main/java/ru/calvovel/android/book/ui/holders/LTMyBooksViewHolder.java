/*
 * My-books card that remembers which shelf it is shown on. When the book sits on that real shelf,
 * it adds a delete-from-list action to the shelf actions. It also swaps the background of the
 * actions button and shows the library icon for owned books issued from a library.
 */
package ru.calvovel.android.book.ui.holders;

import android.content.Context;
import android.view.View;

import ru.calvovel.android.R;

import ru.calvovel.android.book.holders.listeners.DeleteFromListAction;

import ru.calvovel.android.core.models.BookMainInfo;

public class LTMyBooksViewHolder extends BookViewHolderHorizontalAsync {

    /**
     * Defaults to the no-sequence id, meaning no shelf; this initializer runs after the super
     * constructor returns, and the long-argument constructor then overwrites it.
     */
    public long shelfId = bookViewHolderProvider.getValue().getNoSequenceId();

    public LTMyBooksViewHolder(View itemView, String source, String sureBookInfo){
        super(itemView, source, sureBookInfo);
    }

    public LTMyBooksViewHolder(View v, String source, long shelfId) {
        this(v, source, null);
        this.shelfId = shelfId;
    }

    @Override
    public void _applyButtonsColor() {
        super._applyButtonsColor();
        mActionsBtn.setBackgroundResource(R.drawable.more_minicards);
    }

    @Override
    public void _setupAvailableActions(BookMainInfo book, Context context) {
        super._setupAvailableActions(book, context);
        if (book.isMine() && book.isIssuedFromLibrary()) {
            mLibraryIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupShelvesActions(BookMainInfo book, Context context) {
        // All four must hold: the book is not archived, not in the not-in-list set, the shelf is a
        // real one, and the book is on that shelf; then the base setup gets the minimum size for
        // deleting all shelves.
        if(!bookViewHolderProvider.getValue().isArchiveBook(book.getHubId()) && !bookViewHolderProvider.getValue().isNotInListBook(book.getHubId()) && shelfId != bookViewHolderProvider.getValue().getNoSequenceId() && bookViewHolderProvider.getValue().isBookOnShelf(book.getHubId(), shelfId)){
            super.setupShelvesActions(book, context, bookViewHolderProvider.getValue().getMinSizeForDeleteAllShelves());
            String deleteFromShelfText = context.getString(R.string.delete_from_list_action);
            mActions.add(new Action(deleteFromShelfText, deleteFromShelfText, new DeleteFromListAction(this, book), false));
        } else {
            super.setupShelvesActions(book, context);
        }
    }
}
