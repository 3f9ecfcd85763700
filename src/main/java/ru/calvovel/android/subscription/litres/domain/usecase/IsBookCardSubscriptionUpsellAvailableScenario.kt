/*
 * Decides whether a subscription upsell may be offered on a book card, returning false at the
 * first failed check: the A/B test status and group, ruble currency, an already active
 * subscription, and finally the plans list.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.ralvifen.di.CurrencyManagerDependencyProvider
import ru.calvovel.android.core.utils.rightOrNull

class IsBookCardSubscriptionUpsellAvailableScenario(
    private val bookCardUpsellAbTestStatus: GetBookCardSubscriptionUpsellABTestStatus,
    private val subscriptionPlansScenario: GetOldLitresSubscriptionPlansUseCase,
    private val litresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    private val currencyManagerProvider: CurrencyManagerDependencyProvider
) {
    suspend operator fun invoke(testGroup: SubscriptionUpsellTestGroup): Boolean {
        val abTestStatus = bookCardUpsellAbTestStatus()

        // A null status counts as disabled; group Any accepts whatever group the test has,
        // otherwise the group number must match.
        if (abTestStatus == null ||
            !abTestStatus.enabled ||
            (abTestStatus.testGroup != testGroup.num && testGroup != SubscriptionUpsellTestGroup.Any)) {
            return false
        }

        if (!currencyManagerProvider.isRubCurrency()) {
            return false
        }

        if (litresSubscriptionUseCase(true)?.isActive == true) {
            return false
        }

        val subscriptions = subscriptionPlansScenario()
        // Only the first plan with duration 1 is checked; a null list or no such plan gives false.
        val subscription = subscriptions?.firstOrNull { subscription ->
            subscription.duration == 1
        } ?: return false

        return subscription.isFreePromoOffer
    }
}
