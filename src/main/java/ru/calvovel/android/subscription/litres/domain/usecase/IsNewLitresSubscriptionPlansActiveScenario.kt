/*
 * Computes whether the new subscription plans apply for a given A/B type, requiring all four
 * conditions together and reading a missing test status as disabled.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider
import ru.calvovel.android.subscription.litres.domain.model.LitresSubscriptionPlansAbType

class IsNewLitresSubscriptionPlansActiveScenario(
    private val newSubscriptionPlansAbTestStatus: GetNewSubscriptionPlansABTestStatus,
    private val appConfigurationProvider: AppConfigurationProvider,
    private val bookCardUpsellAbTestStatus: GetBookCardSubscriptionUpsellABTestStatus,
    private val subscriptionInGlobalAvailableUseCase: IsSubscriptionInGlobalAvailableUseCase
) {
    operator fun invoke(
        abType: LitresSubscriptionPlansAbType,
        hasCouponPromo: Boolean,
    ): Boolean {
        // A running book card upsell experiment turns the new plans off, so the two are never
        // active at once.
        val isExperimentActive = bookCardUpsellAbTestStatus()?.enabled ?: false
        val isSubscriptionInGlobalAvailable = subscriptionInGlobalAvailableUseCase()
        val isNewSubscriptionPlansActive = newSubscriptionPlansAbTestStatus(abType)?.enabled ?: false
        // Subscriptions count as available in the Rus configuration or wherever the global
        // availability check allows them.
        val subscriptionAvailable =
            appConfigurationProvider.appConfiguration.isLitresRus || isSubscriptionInGlobalAvailable
        // Any coupon promo suppresses the new plans.
        val isPromoActive = !hasCouponPromo

        return isNewSubscriptionPlansActive &&
            subscriptionAvailable &&
            isPromoActive &&
            !isExperimentActive
    }
}
