/*
 * Saves and reads, in preferences, the time a subscription banner was dismissed. Both use one key,
 * so the getter returns what the last save wrote.
 */
package ru.calvovel.android.homepage.data.repository

import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.core.preferences.BaseLTPreferences
import ru.calvovel.android.shared.homepage.domain.repository.SubscriptionBannerDismissedTimeRepository

class SubscriptionBannerDismissedTimeRepositoryImpl(
    private val preferences: BaseLTPreferences,
    private val currentTimeProvider: CurrentTimeProvider,
) : SubscriptionBannerDismissedTimeRepository {

    /**
     * Returns -1 when no dismissal time has been saved yet.
     */
    override val subscriptionBannerDismissedTime: Long
        get() = preferences.getLong("LAST_TIME_SUBSCRIPTION_BANNER_WAS_SHOWN", -1)

    override fun saveSubscriptionBannerDismissedTime() {
        // The stored value is whatever getCurrentTimeWithOffset returns, so code comparing against
        // it should take "now" from the same provider.
        val currentTime = currentTimeProvider.getCurrentTimeWithOffset()
        preferences.putLong("LAST_TIME_SUBSCRIPTION_BANNER_WAS_SHOWN", currentTime)
    }
}
