/*
 * Computes one analytics subscription status from two sources. The first is the subscription use
 * case, read for auto-renewal and grace period. The second is the wrapper's subscription lookup,
 * where presence means ENABLE.
 */
package ru.calvovel.android.di.provider

import ru.calvovel.android.analytic.manager.provider.subscription.SubscriptionProvider
import ru.calvovel.android.analytics.models.SubscriptionAnalyticsStatus
import ru.calvovel.android.commons.di.SubscriptionHelperWrapper
import ru.calvovel.android.core.utils.extensions.requiredFirst
import ru.calvovel.android.subscription.litres.domain.usecase.GetLitresSubscriptionUseCase

class SubscriptionProviderImpl(
    private val getLitresSubscriptionUseCase: GetLitresSubscriptionUseCase,
    private val subscriptionHelperWrapper: SubscriptionHelperWrapper,
) : SubscriptionProvider {
    /**
     * Returns null when the use case finds no subscription. Auto-renewal plus an active grace
     * period gives GRACE, auto-renewal alone gives ENABLE, anything else gives DISABLE.
     */
    private suspend fun getLitresSubscriptionStatus(): SubscriptionAnalyticsStatus? =
        getLitresSubscriptionUseCase()
            ?.let { subscription ->
                when {
                    subscription.isAutoRenewalEnabled() -> {
                        // The == true comparison treats a null grace flag as not active.
                        if (subscription.isGracePeriodActive == true) {
                            SubscriptionAnalyticsStatus.GRACE
                        } else {
                            SubscriptionAnalyticsStatus.ENABLE
                        }
                    }

                    else -> SubscriptionAnalyticsStatus.DISABLE
                }
            }

    /**
     * setOf drops duplicates, so two equal statuses collapse to one element. For example, DISABLE
     * and DISABLE become {DISABLE}, of size 1.
     */
    private suspend fun getCombinedSubscriptionStatus(): SubscriptionAnalyticsStatus =
        setOf(
            getLitresSubscriptionStatus(),
            when (subscriptionHelperWrapper.getLitresSubscription(true)) {
                null -> SubscriptionAnalyticsStatus.DISABLE
                else -> SubscriptionAnalyticsStatus.ENABLE
            }
        )
        .filterNotNull()
        .let { statusSet ->
                when (statusSet.size) {
                    // The second source is never null, so the filtered set always holds at least
                    // one element.
                    0 -> SubscriptionAnalyticsStatus.DISABLE
                    1 -> statusSet.requiredFirst()
                    else -> when {
                        statusSet.contains(SubscriptionAnalyticsStatus.GRACE) ->
                            SubscriptionAnalyticsStatus.GRACE
                        statusSet.contains(SubscriptionAnalyticsStatus.ENABLE) ->
                            SubscriptionAnalyticsStatus.ENABLE
                        else -> SubscriptionAnalyticsStatus.DISABLE
                    }
                }
        }

    /**
     * Returns the enum's value property rather than the enum constant itself.
     */
    override suspend fun getSubscriptionAnalyticsStatus() =
        getCombinedSubscriptionStatus().value
}
