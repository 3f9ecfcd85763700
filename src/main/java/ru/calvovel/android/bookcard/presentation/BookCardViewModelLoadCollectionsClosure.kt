/*
 * Loads up to 11 selections for the given book id, stores their list in the view model's book
 * data, then refreshes the card. A failed load returns early, so the refresh only runs after a
 * successful update.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.core.utils.Either

internal class BookCardViewModelLoadCollectionsClosure(
    private val viewModel: BookCardViewModel,
    private val bookId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val bookCardCollectionsResult = viewModel.getSelectionsUseCase(
            selectionType = SelectionType.BookCard(bookId),
            limit = 11
        )) {
            is Either.Left -> {
                // The error value is dropped, and neither the book data nor the card is touched.
                return
            }
            is Either.Right -> {
                viewModel.updateBookData(
                    bookId,
                    collections = bookCardCollectionsResult.value.list
                )
            }
        }
        viewModel.refreshBookCard()
    }
}
