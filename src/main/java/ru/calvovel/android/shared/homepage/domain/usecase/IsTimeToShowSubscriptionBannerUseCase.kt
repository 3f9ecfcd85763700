/*
 * Decides whether the subscription banner may show again by comparing the stored dismissal time
 * plus a fixed timeout against the provider's current time.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.commons.di.CurrentTimeProvider
import ru.calvovel.android.shared.homepage.domain.repository.SubscriptionBannerDismissedTimeRepository

class IsTimeToShowSubscriptionBannerUseCase(
    private val subscriptionBannerDismissedTimeRepository: SubscriptionBannerDismissedTimeRepository,
    private val currentTimeProvider: CurrentTimeProvider
) {
    operator fun invoke(): Boolean {
        val dismissedTime = subscriptionBannerDismissedTimeRepository.subscriptionBannerDismissedTime
        // A stored -1 means the banner was never dismissed, so it may show at once.
        return if (dismissedTime == NON_EXISTENT_DISMISSED_TIME) {
            true
        } else {
            val targetDismissedTimeWithOffset = dismissedTime + SUBSCRIPTION_BANNER_DISMISS_TIMEOUT_MS
            val currentTimeWithOffset = currentTimeProvider.currentTimeWithOffset

            // The comparison is strict: if the banner was dismissed at T, it stays hidden up to
            // and including T plus the timeout, and shows again only after that.
            targetDismissedTimeWithOffset < currentTimeWithOffset
        }
    }

    companion object {
        private const val NON_EXISTENT_DISMISSED_TIME = -1L

        // 21 days
        private const val SUBSCRIPTION_BANNER_DISMISS_TIMEOUT_MS = 1814400000L
    }
}
