package ru.calvovel.android.chapterlist.interaction.dependency

import ru.calvovel.android.commons.views.MySpanTextView
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

/**
 * Lets the chapter list reach app-level draft UI without depending on it directly; a null view
 * means no draft info is shown.
 */
interface ChapterListDependencyProvider {
    /**
     * @return draft info view, or null
     */
    fun getInfoAboutDraft(book: DetailedBookDomain): MySpanTextView?

    /**
     * Use it for showing draftDialog
     */
    fun showDraftDialog(bookType: Int, firstDateSale: String?, draftExpUpdateFreq: Int?)
}
