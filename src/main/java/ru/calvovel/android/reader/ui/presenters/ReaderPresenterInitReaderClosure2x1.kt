/*
 * Shows the reader_empty_file_after_parsing toast, then deletes the book's files for its hubId
 * through the reader actions when these are set, and finally calls onBackPressed.
 */
package ru.calvovel.android.reader.ui.presenters

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.R
import ru.calvovel.android.reader.ReaderInstance

class ReaderPresenterInitReaderClosure2x1(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit? {

    /**
     * The let only orders the steps. The result is null when readerView is null, and Unit
     * otherwise.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit? =
        Toast.makeText(presenter.context, R.string.reader_empty_file_after_parsing, Toast.LENGTH_LONG)
            .show()
            .let {
                ReaderInstance.getmReaderActions()?.deleteBookFiles(
                    presenter.book.hubId,
                    true,
                    true
                )
                presenter.readerView?.onBackPressed()
            }
}
