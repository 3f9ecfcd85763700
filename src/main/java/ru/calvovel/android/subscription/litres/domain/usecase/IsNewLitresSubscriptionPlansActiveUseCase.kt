/*
 * Reports new subscription plans as active only when the A/B test state exists and is enabled, the
 * app configuration reports isLitresRus, and there is no coupon promo; a missing test state gives
 * false.
 */
package ru.calvovel.android.subscription.litres.domain.usecase

import ru.calvovel.android.core.di.app.AppConfigurationProvider

class IsNewLitresSubscriptionPlansActiveUseCase(
    private val getNewSubscriptionPlansABTestStatus: GetNewSubscriptionPlansABTestStatus,
    private val appConfigurationProvider: AppConfigurationProvider
) {

    operator fun invoke(hasCouponPromo: Boolean): Boolean {
        return getNewSubscriptionPlansABTestStatus()
            ?.let { state ->
                state.enabled
                        && appConfigurationProvider.getAppConfiguration().isLitresRus
                        && !hasCouponPromo
            } ?: false
    }

}
