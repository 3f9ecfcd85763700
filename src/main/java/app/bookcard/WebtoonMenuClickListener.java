/*
 * A click listener whose kind field chooses one of seven actions on target, cast to the type that
 * action needs. Kind 0 opens a popup menu anchored to a chapter's download status icon, and
 * ChapterDownloadMenuListener handles its item clicks using the holder and item captured at that
 * moment. Kinds 1 to 5 delete a selection note, go back from a SelveNixFragment, tell a churn
 * survey view model its image close was clicked, dismiss a draft dialog, or run a plain callback.
 * Any other value navigates back from a book list fragment.
 */
package app.bookcard;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import kotlin.jvm.functions.Function0;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterAdapterItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterViewHolder;
import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.reader.ui.adapters.ReaderSelectionPopupAdapter;
import ru.calvovel.android.selvenix.presentation.ui.fragment.SelveNixFragment;
import ru.calvovel.android.subscription.presentation.ChurnSurveyViewModel;
import ru.calvovel.android.subscription.ui.ChurnSurveyFragment;
import ru.calvovel.android.ui.dialogs.DraftAboutDialog;
import ru.calvovel.android.user.mybooks.presentation.ui.booklist.BookListFragment;

public final class WebtoonMenuClickListener implements View.OnClickListener {
    // Selects which of the bundled click handlers runs
    public final int kind;
    /**
     * Its type must match kind; a mismatch throws ClassCastException only when the view is
     * clicked.
     */
    public final Object target;

    public WebtoonMenuClickListener(Object target, int kind) {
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
                // No menu is built while the holder has no bound item.
                if (webtoonChapterAdapterItem != null) {
                    // The menu uses the holder's context and is anchored to the download status
                    // icon, so it opens next to that icon.
                    PopupMenu popupMenu = new PopupMenu(ExtensionsKt.holderContext(holder), holder.binding.ivChapterDownloadStatus);
                    popupMenu.getMenuInflater().inflate(R.menu.webtoon_chapter_menu, popupMenu.getMenu());
                    // Holder and item are captured now. If the holder is rebound before a menu
                    // item is picked, the download still targets this item's chapter.
                    popupMenu.setOnMenuItemClickListener(new ChapterDownloadMenuListener(holder, webtoonChapterAdapterItem));
                    // Each click inflates and shows a new menu; this listener keeps no reference
                    // to it.
                    popupMenu.show();
                    break;
                }
                break;
            case 1:
                ((ReaderSelectionPopupAdapter.ReaderSelectionActionListener) obj).delete();
                break;
            case 2:
                SelveNixFragment selveNixFragment = (SelveNixFragment) obj;
                SelveNixFragment.Companion companion = SelveNixFragment.Companion;
                selveNixFragment.navigationBack();
                break;
            case 3:
                // The view model is obtained from the fragment's viewModel holder on each click
                // and cast to ChurnSurveyViewModel.
                ChurnSurveyFragment churnSurveyFragment = (ChurnSurveyFragment) obj;
                ChurnSurveyFragment.Companion companion2 = ChurnSurveyFragment.Companion;
                ((ChurnSurveyViewModel) churnSurveyFragment.viewModel.getValue()).onImageCloseClick();
                break;
            case 4:
                DraftAboutDialog dialog = (DraftAboutDialog) obj;
                String draftTextKey = DraftAboutDialog.ARG_PURCHASE_DRAFT_TEXT;
                dialog.dismiss();
                break;
            // Lets any no-argument callback be attached to a view; its return value is discarded.
            case 5:
                ((Function0) obj).invoke();
                break;
            // Reached for every kind outside 0 to 5.
            default:
                BookListFragment bookListFragment = (BookListFragment) obj;
                BookListFragment.Companion companion3 = BookListFragment.Companion;
                bookListFragment.navigationBack();
                break;
        }
    }
}
