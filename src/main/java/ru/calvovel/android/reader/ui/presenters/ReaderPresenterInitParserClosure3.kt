/*
 * Receives document info found by the parser and saves its artId in reader preferences, keyed by
 * the book's hubId and using the presenter's context.
 */
package ru.calvovel.android.reader.ui.presenters

import ru.calvovel.android.reader.base.ReaderPrefUtils
import ru.calvovel.android.reader.generated.ReaderDocumentInfo
import ru.calvovel.android.reader.generated.ReaderDocumentInfoObserver

class ReaderPresenterInitParserClosure3(val presenter: ReaderPresenter) : ReaderDocumentInfoObserver() {
    override fun onFindDocumentInfo(info: ReaderDocumentInfo) {
        ReaderPrefUtils.saveArtId(presenter.context, presenter.book.hubId, info.artId)
    }
}
