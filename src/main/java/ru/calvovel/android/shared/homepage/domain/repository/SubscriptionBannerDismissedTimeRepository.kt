/*
 * Reads and saves the banner dismissal time; the saver supplies the timestamp itself.
 */
package ru.calvovel.android.shared.homepage.domain.repository

interface SubscriptionBannerDismissedTimeRepository {
    val subscriptionBannerDismissedTime: Long
    fun saveSubscriptionBannerDismissedTime()
}
