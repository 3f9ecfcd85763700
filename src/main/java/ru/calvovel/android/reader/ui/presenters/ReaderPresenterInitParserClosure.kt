/*
 * Shows a long toast built from open_library_expired_book and the book title, then calls
 * onBackPressed on the reader view. The toast text is empty when context is null.
 */
package ru.calvovel.android.reader.ui.presenters

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.R

class ReaderPresenterInitParserClosure(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Toast.makeText(
            presenter.context,
            presenter.context?.getString(R.string.open_library_expired_book, presenter.book.title) ?: "",
            Toast.LENGTH_LONG
        ).show()
        // Skipped when readerView is null, so the toast may appear without leaving the screen.
        presenter.readerView?.onBackPressed()
    }
}
