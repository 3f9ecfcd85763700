/*
 * Click handler dispatching on a type code: code 0 reports a webtoon chapter click, carrying the
 * chapter id of the holder's current item, to the holder's action listener; any other code sends
 * the user from a BookCollectionNoAvaliableBooksDialog to the My Books read-now screen and
 * dismisses the dialog.
 */
package app.ui.clicklisteners;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterAdapterItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterViewHolder;
import ru.calvovel.android.ui.activities.MainActivity;
import ru.calvovel.android.ui.dialogs.BookCollectionNoAvaliableBooksDialog;

public final class ClickDispatchListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    public final Object target;

    public ClickDispatchListener(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                WebtoonChapterViewHolder holder = (WebtoonChapterViewHolder) target;
                WebtoonChapterAdapterItem webtoonChapterAdapterItem = holder.item;
                // A holder with no bound item ignores the click.
                if (webtoonChapterAdapterItem != null) {
                    holder.actionListener.onClick(new ActionType.OnWebtoonChapterClick(webtoonChapterAdapterItem.getChapterId()));
                    return;
                }
                return;
            default:
                BookCollectionNoAvaliableBooksDialog dialog = (BookCollectionNoAvaliableBooksDialog) target;
                FragmentActivity activity = dialog.getActivity();
                // Navigation needs the dialog to be hosted in MainActivity; under any other
                // activity, or when getActivity returns null, the instanceof test fails and only
                // an error is logged.
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).navigateToScreen(MainActivity.Screen.MY_BOOKS_READ_NOW);
                } else {
                    dialog.logger.getValue().e("wrong context");
                }
                // The dialog is dismissed on both paths, so it still closes when navigation could
                // not happen.
                dialog.dismiss();
                return;
        }
    }
}
