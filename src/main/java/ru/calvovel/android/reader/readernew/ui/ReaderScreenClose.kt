package ru.calvovel.android.reader.readernew.ui

import ru.calvovel.android.reader.ui.presenters.ReaderPresenter

/**
 * The reader screen's close action, as the reader activity closes: the presenter's close flags are
 * set, the book is marked closed, then the screen leaves.
 */
internal fun ReaderPresenter.closeReaderAction(deps: ReaderScreenDeps, popScreen: () -> Unit): () -> Unit = {
    setSaveBookToRestore(false)
    setShouldShowIxreNiaAfterClose()
    deps.bookHelperWrapper.setBookClosed()
    popScreen()
}
