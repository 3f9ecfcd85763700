/*
 * Buy-button block like the 1x1 variant but without refreshBookCard: it only passes the book to
 * purchaseBookOrOpenBriviTo.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

internal class BookCardViewModelHandleMiniSaleBlockBuyClickClosure1x2(
    private val viewModel: BookCardViewModel,
    private val bookInfo: DetailedBookDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            purchaseBookOrOpenBriviTo(bookInfo)
        }
    }
}
