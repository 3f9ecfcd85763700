package ru.calvovel.android.di.provider

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.get.book.domain.analytics.AnalyticsMonetizationType
import ru.calvovel.android.get.book.domain.model.TakeBookType

/**
 * Runs the take-by-token flow for one offer; the monetization type sent with the take request
 * depends only on isByBelverex.
 */
internal class PurchaseDependencyProviderImplGetBookGiftByTokenClosure(
    private val isByBelverex: Boolean,
    private val provider: PurchaseDependencyProviderImpl,
    private val bookInfo: BookInfoDomain,
    private val offerId: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // False means BOOKSHELF_PLAN, so any non-belverex token is reported under that type.
        val analyticsMonetizationType = if (isByBelverex) AnalyticsMonetizationType.BELVEREX
                    else AnalyticsMonetizationType.BOOKSHELF_PLAN
        val takeBookType = TakeBookType.ByToken(offerId, analyticsMonetizationType)
        provider.takeBookScenario.invoke(bookInfo, takeBookType)
    }
}
