package ru.calvovel.android.analytic.manager.domain.usecase

import ru.calvovel.android.analytic.manager.AnalyticManager
import ru.calvovel.android.analytic.manager.events.AppsFlyerEventNames
import ru.calvovel.android.analytic.manager.events.AppsFlyerEventParamsBuilder
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

/**
 * Reports that a book card was opened: the source's own event, then the AppsFlyer content view
 * with the book's price in the given currency.
 */
class SendBookCardOpenAnalyticsUseCase(
    private val analyticManager: AnalyticManager,
    private val appsFlyerEventParamsBuilder: AppsFlyerEventParamsBuilder,
    private val appAnalytics: AppAnalytics,
) {
    operator fun invoke(source: Source, book: BookInfoDomain, currencyCode: String) {
        when (source) {
            Source.QUOTE -> appAnalytics.trackBookCardOpenFromQuote(book.hubId)
        }
        analyticManager.trackEvent(
            AppsFlyerEventNames.AF_CONTENT_VIEW,
            appsFlyerEventParamsBuilder.contentViewParams(book.hubId, book.price.toDouble(), currencyCode)
        )
    }

    enum class Source { QUOTE }
}
