/*
 * Decides whether the book-card subscription upsell may be shown. It shows only when the A/B test
 * returns parameters, and then either when no show time is stored or once the test's delay has
 * passed.
 */
package ru.calvovel.android.bookcard.domain.usecase

import ru.calvovel.android.bookcard.domain.repository.SubscriptionUpsellLastTimeShowRepository
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.subscription.litres.domain.usecase.GetBookCardSubscriptionUpsellABTestStatus

class IsTimeToShowSubscriptionUpsellUseCase(
    private val subscriptionUpsellLastTimeShowRepository: SubscriptionUpsellLastTimeShowRepository,
    private val getBookCardSubscriptionUpsellABTestStatus: GetBookCardSubscriptionUpsellABTestStatus,
    private val currentTimeProvider: CurrentTimeProvider
) {
    operator fun invoke(): Boolean {
        // A null test status means the upsell is never shown.
        val abTestParams = getBookCardSubscriptionUpsellABTestStatus() ?: return false
        val currentTime = currentTimeProvider.getCurrentTimeWithOffset()
        val lastTimeShown = subscriptionUpsellLastTimeShowRepository.subscriptionUpsellLastTimeShown
        // -1 marks that the upsell was never shown, so it may be shown at once.
        if (lastTimeShown == -1L) return true

        // delay is given in days
        val nextTimeToShow = lastTimeShown + abTestParams.delay * 86400000L
        return nextTimeToShow < currentTime
    }

    companion object
}
