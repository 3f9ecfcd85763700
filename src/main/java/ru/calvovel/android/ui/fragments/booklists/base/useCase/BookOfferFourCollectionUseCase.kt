/*
 * Tags analytics with the tile's hub id as a minicard action, then starts the four-book present
 * offer for its book.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class BookOfferFourCollectionUseCase(
    private val purchaseProvider: PurchaseDependencyProvider,
    private val appAnalytics: AppAnalytics
) {
    suspend operator fun invoke(artContent: ArtContent) {
        appAnalytics.setActionFromMinicard(artContent.hubId)
        // join makes invoke suspend until the returned work finishes, so callers resume only after
        // the offer flow ends.
        purchaseProvider.getAsFourBookPresent(artContent.bookInfo).join()
    }
}
