/*
 * Shows a long toast with the expired-book message, which includes the book title, and then asks
 * the reader view to go back.
 */
package ru.calvovel.android.reader.ui.presenters

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.R

internal class ReaderPresenterHandleFileNotFoundClosure(
    private val presenter: ReaderPresenter
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If context is null, the message text falls back to an empty string.
        Toast.makeText(presenter.context, presenter.context?.getString(R.string.open_library_expired_book, presenter.book.title) ?: "", Toast.LENGTH_LONG).show()
        presenter.readerView?.onBackPressed()
    }
}
