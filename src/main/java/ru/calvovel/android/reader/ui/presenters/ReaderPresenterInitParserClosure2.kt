/*
 * Observer callback that saves the artId of the found document through ReaderPrefUtils. The value
 * is stored under the book's hubId with the presenter's context, so it is kept per book.
 */
package ru.calvovel.android.reader.ui.presenters

import ru.calvovel.android.reader.generated.ReaderDocumentInfo
import ru.calvovel.android.reader.generated.ReaderDocumentInfoObserver
import ru.calvovel.android.reader.utils.ReaderPrefUtils

class ReaderPresenterInitParserClosure2(
    private val presenter: ReaderPresenter
) : ReaderDocumentInfoObserver() {

    override fun onFindDocumentInfo(info: ReaderDocumentInfo) {
        ReaderPrefUtils.saveArtId(
            presenter.context,
            presenter.book.hubId,
            info.artId
        )
    }
}
