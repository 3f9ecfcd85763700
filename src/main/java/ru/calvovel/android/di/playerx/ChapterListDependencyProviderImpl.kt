/*
 * Supplies the chapter list with draft information and a draft dialog. Draft text comes straight
 * from the book helper wrapper. The dialog needs a live activity from the activity provider and is
 * shown through the dialog manager.
 */
package ru.calvovel.android.di.playerx

import ru.calvovel.android.chapterlist.interaction.dependency.ChapterListDependencyProvider
import ru.calvovel.android.commons.views.MySpanTextView
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.providers.CurrentActivityProvider
import ru.calvovel.android.ui.dialogs.DraftAboutDialog
import ru.calvovel.android.ui.dialogs.LTDialogManager
import ru.calvovel.android.utils.bookhelper.BookHelperWrapper
import ru.calvovel.android.utils.legacy.LegacyGetUpdateFreg

class ChapterListDependencyProviderImpl(
    private val currentActivityProvider: CurrentActivityProvider,
    private val dialogManager: LTDialogManager,
    private val bookHelperWrapper: BookHelperWrapper,
) : ChapterListDependencyProvider {

    override fun getInfoAboutDraft(book: DetailedBookDomain): MySpanTextView? {
        return bookHelperWrapper.getInfoAboutDraft(book)
    }

    override fun showDraftDialog(bookType: Int, firstDateSale: String?, draftExpUpdateFreq: Int?) {
        // Book type 1 is shown as dialog type 2, every other type as dialog type 1
        val dialogType = if (bookType == 1) 2 else 1
        // With no current activity the call returns silently and no dialog is built or shown.
        val activity = currentActivityProvider.provide() ?: return
        // A null draftExpUpdateFreq is replaced with 0 before it goes to LegacyGetUpdateFreg. The
        // purchase text is built against the current activity, so the builder needs the activity
        // first.
        val dialog = DraftAboutDialog.newBuilder()
            .setTextPurchase(
                firstDateSale,
                activity,
                LegacyGetUpdateFreg.getExpUpdateFreq(draftExpUpdateFreq ?: 0)
            )
            .setBookType(dialogType)
            .build()


        dialogManager.showDialog(dialog)
    }
}
