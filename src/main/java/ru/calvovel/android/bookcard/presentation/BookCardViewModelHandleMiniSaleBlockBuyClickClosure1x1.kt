/*
 * Coroutine block for the mini sale block's buy button: it hands the book to
 * purchaseBookOrOpenBriviTo, then refreshes the book card once that call returns.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

internal class BookCardViewModelHandleMiniSaleBlockBuyClickClosure1x1(
    private val viewModel: BookCardViewModel,
    private val bookInfo: DetailedBookDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            purchaseBookOrOpenBriviTo(bookInfo)
            refreshBookCard()
        }
    }
}
