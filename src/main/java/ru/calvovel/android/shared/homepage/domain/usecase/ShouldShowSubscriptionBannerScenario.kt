/*
 * Decides whether the homepage shows the subscription banner by running local checks first, then
 * fetching the user's subscription and plans. Each failed condition returns false early, so the
 * suspending calls run only when the earlier gates pass.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.ralvifen.di.CurrencyManagerDependencyProvider
import ru.calvovel.android.core.utils.rightOrNull
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase
import ru.calvovel.android.subscription.litres.domain.usecase.GetSubscriptionPlansScenario
import ru.calvovel.android.subscription.litres.domain.usecase.SubscriptionPlansRequestType

class ShouldShowSubscriptionBannerScenario(
    private val isHomepageSubscriptionPromoAbEnabledUseCase: IsHomepageSubscriptionPromoAbEnabledUseCase,
    private val isTimeToShowSubscriptionBannerUseCase: IsTimeToShowSubscriptionBannerUseCase,
    private val getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    private val getSubscriptionPlansScenario: GetSubscriptionPlansScenario,
    private val currencyManagerDependencyProvider: CurrencyManagerDependencyProvider
) {
    suspend operator fun invoke(homeTabName: String): Boolean {
        // Only the tab named by BY_SUBSCRIPTION_TAB_NAME qualifies, and only while the A/B test is
        // on and the dismissal timeout has passed.
        if (homeTabName != BY_SUBSCRIPTION_TAB_NAME ||
            !isHomepageSubscriptionPromoAbEnabledUseCase() ||
            !isTimeToShowSubscriptionBannerUseCase()
        ) return false
        if (!currencyManagerDependencyProvider.isRubCurrency()) return false

        val subscription = getLitresSubscriptionUseCase(true)

        // A null subscription is treated like an inactive one, so only an active subscription
        // hides the banner.
        if (subscription != null && subscription.isActive) return false

        // A failed plans request becomes null, which makes both checks below false and hides the
        // banner.
        val plans = getSubscriptionPlansScenario(SubscriptionPlansRequestType.OLD_PLANS).rightOrNull()

        // Trial is available when the one-period plan is offered as a free promo
        val readyForTrial = plans?.firstOrNull { it.duration == 1 }?.isFreePromoOffer == true
        val hasDiscounts = plans?.any { it.subscriptionDiscountType != null } == true

        return readyForTrial && hasDiscounts
    }

    companion object {
        private const val BY_SUBSCRIPTION_TAB_NAME = "by_subscription"
    }
}
