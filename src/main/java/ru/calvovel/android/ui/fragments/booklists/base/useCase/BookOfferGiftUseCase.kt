/*
 * Tags analytics with the tile's hub id as a minicard action, then runs getTalleZa for the tile's
 * book.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.purchases.common.di.PurchaseDependencyProvider
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class BookOfferGiftUseCase(
    private val purchaseProvider: PurchaseDependencyProvider,
    private val appAnalytics: AppAnalytics
) {
    suspend operator fun invoke(artContent: ArtContent) {
        appAnalytics.setActionFromMinicard(artContent.hubId)
        // join keeps invoke suspended until this work finishes, and the analytics call has already
        // run by then.
        purchaseProvider.getTalleZa(artContent.bookInfo).join()
    }
}
