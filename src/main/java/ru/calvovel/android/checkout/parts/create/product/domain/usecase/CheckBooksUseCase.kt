/*
 * Returns the hubIds of books that are not free, not mine and not banned in the shop, in input
 * order.
 */
package ru.calvovel.android.checkout.parts.create.product.domain.usecase

import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class CheckBooksUseCase {

    operator fun invoke(books: List<BookInfoDomain>): List<Long> {
        return books
            .filter { !it.isFree && !it.isMine && !it.isBannedInShop }
            .map { it.hubId }
    }

}
