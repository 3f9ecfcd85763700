/*
 * Reads and writes the time a subscription upsell was last shown. It keeps this value in
 * preferences under a single key.
 */
package ru.calvovel.android.bookcard.data

import ru.calvovel.android.bookcard.domain.repository.SubscriptionUpsellLastTimeShowRepository
import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences

class SubscriptionUpsellLastTimeShownRepositoryImpl(
    private val preferences: BaseLTPreferences,
    private val currentTimeProvider: CurrentTimeProvider
) : SubscriptionUpsellLastTimeShowRepository {

    /**
     * Passes -1 as the fallback for the stored time, so callers can tell the case where nothing
     * was saved apart from a real timestamp.
     */
    override val subscriptionUpsellLastTimeShown: Long get() {
        return preferences.getLong(
            LAST_TIME_SUBSCRIPTION_UPSELL_WAS_SHOWN,
            -1
        )
    }

    /**
     * Each call overwrites the previous value with the provider's offset-adjusted current time,
     * not the raw clock.
     */
    override fun saveSubscriptionUpsellLastTimeShown() {
        preferences.putLong(
            LAST_TIME_SUBSCRIPTION_UPSELL_WAS_SHOWN,
            currentTimeProvider.currentTimeWithOffset
        )
    }

    companion object {
        private const val LAST_TIME_SUBSCRIPTION_UPSELL_WAS_SHOWN = "LAST_TIME_SUBSCRIPTION_UPSELL_WAS_SHOWN"
    }
}
