/*
 * Exposes the legacy draft-info lookup and the book-closed use case through one injectable
 * instance.
 */
package ru.calvovel.android.utils.bookhelper

import ru.calvovel.android.LitresApp
import ru.calvovel.android.commons.views.MySpanTextView
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain
import ru.calvovel.android.shared.reader.usecase.SetBookClosedUseCase
import ru.calvovel.android.utils.legacy.LegacyGetInfoAboutDraft

class BookHelperWrapper(
    private val setBookClosedUseCase: SetBookClosedUseCase
) {

    /**
     * Builds the draft info view against the app's current activity, passing null as the third
     * argument; the result can be null.
     */
    fun getInfoAboutDraft(book: DetailedBookDomain) : MySpanTextView?  =
        LegacyGetInfoAboutDraft.getInfoAboutDraft(LitresApp.getInstance().currentActivity,book,null)
    fun setBookClosed() = setBookClosedUseCase.invoke()
}
