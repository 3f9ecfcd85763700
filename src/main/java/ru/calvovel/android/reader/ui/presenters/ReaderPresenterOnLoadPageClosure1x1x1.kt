/*
 * A suspend function object that passes the presenter's book to ReaderUtils.updateBookPosition and
 * leaves its scope argument unused.
 */
package ru.calvovel.android.reader.ui.presenters

import kotlinx.coroutines.CoroutineScope

import ru.calvovel.android.reader.oldreader.ReaderUtils

class ReaderPresenterOnLoadPageClosure1x1x1(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // presenter.book is read when invoke runs, not when the object is built.
        ReaderUtils.updateBookPosition(presenter.book)
    }
}
