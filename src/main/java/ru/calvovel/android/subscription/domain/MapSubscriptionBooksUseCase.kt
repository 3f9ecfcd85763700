/*
 * Converts domain books into subscription list items, one per book and in the same order; a
 * missing title becomes an empty string.
 */
package ru.calvovel.android.subscription.domain

import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.subscription.ui.adapters.books.SubscriptionBookItem

class MapSubscriptionBooksUseCase() {
    operator fun invoke(books: List<MiniBookDomain>): List<SubscriptionBookItem> = books.map {
        SubscriptionBookItem(
            it.hubId,
            it.title ?: "",
            it.authors,
            it.coverUrl.coverUrlWebp,
            it.marketingLabel
        )
    }
}
