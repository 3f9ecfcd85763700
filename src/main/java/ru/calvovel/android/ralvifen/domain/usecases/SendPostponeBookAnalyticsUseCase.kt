/*
 * Sends the analytics for postponing a book: a cart event to app analytics, a favorites click
 * event for the listed sources, and an AppsFlyer add-to-cart event.
 */
package ru.calvovel.android.ralvifen.domain.usecases

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.AppsFlyerEventParamsBuilder
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class SendPostponeBookAnalyticsUseCase(
    private val appAnalytics: AppAnalytics,
    private val appsFlyerEventParamsBuilder: AppsFlyerEventParamsBuilder,
    private val analyticManager: AnalyticManager
) {
    operator fun invoke(bookInfo: BookInfoDomain, sourceInternal: SourceInternal) {
        appAnalytics.trackAddToCart(bookInfo)
        // Only these eight sources send click_add_to_favorites. Any other source, such as Unknown
        // from the preferences replay, skips it.
        if ((sourceInternal == SourceInternal.Series) || (sourceInternal == SourceInternal.Search)
            || (sourceInternal == SourceInternal.Catalog) || (sourceInternal == SourceInternal.BookCard)
            || (sourceInternal == SourceInternal.MyBooks) || (sourceInternal == SourceInternal.BookShelf)
            || (sourceInternal == SourceInternal.ReadAndListen)
            || (sourceInternal == SourceInternal.PersonCard)
        ) {
            // The item_id parameter carries the book's hub id, the same id used for the
            // postponed-list check.
            analyticManager.trackEvent(
                "click_add_to_favorites",
                mapOf("source" to sourceInternal.nameParam, "item_id" to bookInfo.hubId)
            )
        }
        // Sent for every source, with parameters built from the book's hub id and price.
        analyticManager.trackEvent(
            "af_add_to_cart",
            appsFlyerEventParamsBuilder.postponeBookParams(bookInfo.hubId, bookInfo.price)
        )
    }
}
