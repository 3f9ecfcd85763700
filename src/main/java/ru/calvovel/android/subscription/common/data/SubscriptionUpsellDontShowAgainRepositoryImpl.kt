/*
 * Persists the subscription upsell "don't show again" flag as a boolean preference. It reads false
 * until the flag is set and writes true when set, and this class offers no way to clear it.
 */
package ru.calvovel.android.subscription.common.data

import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.subscription.common.domain.repository.SubscriptionUpsellDontShowAgainRepository

class SubscriptionUpsellDontShowAgainRepositoryImpl(
    private val preferences: BaseLTPreferences,
) : SubscriptionUpsellDontShowAgainRepository {
    override fun getSubscriptionUpsellDontShowAgainStatus(): Boolean =
        preferences.getBoolean(IS_SUBSCRIPTION_UPSELL_DONT_SHOW_AGAIN, false)

    override fun setSubscriptionUpsellDontShowAgain() =
        preferences.putBoolean(IS_SUBSCRIPTION_UPSELL_DONT_SHOW_AGAIN, true)

    companion object {
        // The constant's name differs from the stored string, and changing the string makes flags
        // already saved read as false.
        private const val IS_SUBSCRIPTION_UPSELL_DONT_SHOW_AGAIN = "DO_NOT_SHOW_SUBSCRIPTION_UPSELL_AGAIN"
    }
}
