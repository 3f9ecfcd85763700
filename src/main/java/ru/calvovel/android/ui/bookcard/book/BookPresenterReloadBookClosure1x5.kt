package ru.calvovel.android.ui.bookcard.book

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.calvovel.android.core.models.BookMainInfo

class BookPresenterReloadBookClosure1x5(
    private val presenter: BookPresenter,
    private val book: BookMainInfo,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Persons are only loaded when there is a current book to attach them to
        presenter.getCurrentBook()?.book?.persons = withContext(Dispatchers.IO) {
            presenter.bookRepository.updateBookPersons(book)
        }
        presenter.handleBook(book)
    }
}
