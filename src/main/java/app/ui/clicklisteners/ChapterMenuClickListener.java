/*
 * Click handler that picks its action from a type code: code 0 treats the target as a
 * WebtoonChapterViewHolder and opens a popup menu anchored on the chapter's download-status icon,
 * and any other code dismisses a DraftAboutDialog. The holder's bound item, binding and listener
 * are read by field name through PrivateMembers.readPrivateField rather than through accessors.
 */
package app.ui.clicklisteners;

import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import app.clicklisteners.PrivateMembers;

import ru.calvovel.android.bookcard.R;
import ru.calvovel.android.bookcard.databinding.ListItemWebtoonChapterBinding;
import ru.calvovel.android.bookcard.presentation.ui.recycler.ActionType;
import ru.calvovel.android.bookcard.presentation.ui.recycler.GenericBookItemClickListener;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterAdapterItem;
import ru.calvovel.android.bookcard.presentation.ui.recycler.webtoonchapters.WebtoonChapterViewHolder;
import ru.calvovel.android.commons.extensions.ExtensionsKt;
import ru.calvovel.android.ui.dialogs.DraftAboutDialog;

public final class ChapterMenuClickListener implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int type;
    public final Object target;

    /**
     * Unlike SubscriptionDialogClickListener, the target comes before the type code here; the
     * target must suit the code because onClick casts it.
     */
    public ChapterMenuClickListener(Object obj, int i) {
        type = i;
        target = obj;
    }

    @Override
    public final void onClick(final View v) {
        final Object obj = target;
        switch (type) {
            case 0:
                WebtoonChapterViewHolder holder = (WebtoonChapterViewHolder) obj;
                WebtoonChapterAdapterItem webtoonChapterAdapterItem = (WebtoonChapterAdapterItem) PrivateMembers.readPrivateField(holder, "boundItem");
                // A holder with no bound item ignores the click, so no menu appears and no
                // download is requested.
                if (webtoonChapterAdapterItem != null) {
                    PopupMenu popupMenu = new PopupMenu(ExtensionsKt.holderContext(holder),
                            ((ListItemWebtoonChapterBinding) PrivateMembers.readPrivateField(holder, "binding")).ivChapterDownloadStatus);
                    popupMenu.getMenuInflater().inflate(R.menu.webtoon_chapter_menu, popupMenu.getMenu());
                    // The chapter id comes from the item captured when the menu opened, not one
                    // read again when an entry is chosen; returning true marks the menu click as
                    // handled.
                    popupMenu.setOnMenuItemClickListener(menuItem -> {
                        // Any menu choice asks the holder's listener to download this chapter.
                        ((GenericBookItemClickListener) PrivateMembers.readPrivateField(holder, "listener"))
                                .onClick(new ActionType.OnWebtoonChapterDownloadClick(webtoonChapterAdapterItem.getChapterId()));
                        return true;
                    });
                    popupMenu.show();
                    return;
                }
                return;
            default:
                DraftAboutDialog draftAboutDialogFragment = (DraftAboutDialog) obj;
                String purchaseDraftTextArg = DraftAboutDialog.ARG_PURCHASE_DRAFT_TEXT;
                draftAboutDialogFragment.dismiss();
                return;
        }
    }
}
