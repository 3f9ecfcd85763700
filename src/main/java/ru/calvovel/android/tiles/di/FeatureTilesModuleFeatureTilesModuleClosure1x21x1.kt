/*
 * Adapts BookViewHolderProvider to the BookPurchaseStatus interface, fetching the provider once
 * from the scope at construction.
 */
package ru.calvovel.android.tiles.di

import org.koin.core.scope.Scope
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.viewholder.mapper.bookReading.BookPurchaseStatus

class FeatureTilesModuleFeatureTilesModuleClosure1x21x1(scope: Scope) : BookPurchaseStatus {
    val bookViewHolderProvider: BookViewHolderProvider = scope.get()

    override fun isBookAvailableBySubscription(info: BookInfoDomain): Boolean {
        // This consults only the provider's operator-subscription check; no other subscription
        // source is asked.
        return bookViewHolderProvider.isBookAvailableByOperatorSubscription(info)
    }

    override fun isPurchaseInProgress(bookHubId: Long): Boolean {
        return bookViewHolderProvider.isPurchaseInProgress(bookHubId)
    }
}
