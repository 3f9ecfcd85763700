/*
 * Book card for the user's own book lists. It adds a library icon to the base card and, when it
 * knows which shelf it is shown on, a remove-from-shelf action. The shelf id comes from the
 * three-argument constructor. With the default -1 the shelf branch is never taken, and only the
 * base shelf actions are set up.
 */
package ru.calvovel.android.ui.adapters.BookListAdapters;

import android.content.Context;
import android.view.View;

import ru.calvovel.android.R;
import ru.calvovel.android.core.models.BookMainInfo;
import ru.calvovel.android.managers.BookShelvesManager;
import ru.calvovel.android.ui.adapters.holders.BookViewHolderHorizontal;
import ru.calvovel.android.utils.BookHelper;

public class LTMyBooksViewHolder extends BookViewHolderHorizontal {
    /**
     * -1 means no shelf. setupShelvesActions checks this before asking BookHelper whether the book
     * sits on the shelf.
     */
    public long shelfId = -1;

    public LTMyBooksViewHolder(View itemView, String parentTag) {
        super(itemView, parentTag);
    }

    public LTMyBooksViewHolder(View itemView, String parentTag, long shelfId) {
        super(itemView, parentTag);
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
        if (book.isMine() && book.isIssuedFromLibrary()){
            mLibraryIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setupShelvesActions(BookMainInfo book, Context context) {
        if (!BookHelper.isArchiveBook(book.getHubId())
                && !BookHelper.isNotInListBook(book.getHubId())
                && shelfId != -1
                && BookHelper.isBookOnShelf(book.getHubId(), shelfId)){
            // Uses the base overload that takes an extra 1L argument, then appends the remove
            // action after whatever the base added.
            super.setupShelvesActions(book, context, 1L);
            mActions.add(createRemoveFromShelfAction(book, context));
        } else {
            super.setupShelvesActions(book, context);
        }
    }

    public final Action createRemoveFromShelfAction(BookMainInfo book, Context context) {
        Action a;
        String titleDeleteFromShelf = context.getString(R.string.delete_from_list_action);
        a = new Action(titleDeleteFromShelf, titleDeleteFromShelf, () -> {
            BookShelvesManager manager = BookShelvesManager.getInstance();
            // The manager's current shelf list for the book is passed along with this holder's
            // shelfId. The lambda reads that field when it runs, not when the action is built.
            manager.removeBookFromShelf(book.getHubId(), manager.getShelvesForBook(book.getHubId()), shelfId, true);
        });
        return a;
    }

}
