/*
 * A single click listener whose kind field picks one of four unrelated actions, with target cast
 * to the type that action needs. Kind 0 reports a chapter click for the view holder's current
 * item, kind 1 asks a reader selection listener to edit a note, and kind 2 dismisses a draft
 * dialog. Any other value opens the create-book-list screen through a book list fragment's view
 * model.
 */
package app.bookcard;

import android.view.View;

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterAdapterItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterViewHolder;
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter;
import ru.calvovel.android.ui.dialogs.DraftAboutDialog;
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.BookListFragment;

public final class WebtoonChapterClickListener implements View.OnClickListener {
    // Selects which of the bundled click handlers runs
    public final int kind;
    /**
     * Must match kind: a view holder, a selection listener, a draft dialog or a book list
     * fragment; a mismatch throws ClassCastException on the first click.
     */
    public final Object target;

    public WebtoonChapterClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                WebtoonChapterViewHolder holder = (WebtoonChapterViewHolder) obj;
                WebtoonChapterAdapterItem webtoonChapterAdapterItem = holder.item;
                // The item is read from the holder on each click, so a click on a holder with no
                // bound item does nothing.
                if (webtoonChapterAdapterItem != null) {
                    holder.listener.onCLick(new ActionType.OnWebtoonChapterClick(webtoonChapterAdapterItem.getChapterId()));
                    break;
                }
                break;
            case 1:
                ((ReaderSelectionPopupAdapter.ReaderSelectionActionListener) obj).editNote();
                break;
            case 2:
                DraftAboutDialog dialog = (DraftAboutDialog) obj;
                String draftTextKey = DraftAboutDialog.ARG_PURCHASE_DRAFT_TEXT;
                dialog.dismiss();
                break;
            // Reached for every kind other than 0, 1 and 2, negative values included.
            default:
                BookListFragment fragment = (BookListFragment) obj;
                BookListFragment.Companion companion = BookListFragment.Companion;
                fragment.getViewModel().openCreateBookListScreen();
                break;
        }
    }
}
