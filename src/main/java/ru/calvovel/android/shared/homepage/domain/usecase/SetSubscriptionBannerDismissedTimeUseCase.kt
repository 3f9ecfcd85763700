/*
 * Records that the subscription banner was dismissed by delegating to the repository, which
 * supplies the timestamp that the timeout check later reads.
 */
package ru.calvovel.android.shared.homepage.domain.usecase

import ru.calvovel.android.shared.homepage.domain.repository.SubscriptionBannerDismissedTimeRepository

class SetSubscriptionBannerDismissedTimeUseCase(
    private val subscriptionBannerDismissedTimeRepository: SubscriptionBannerDismissedTimeRepository,
) {
    operator fun invoke() = subscriptionBannerDismissedTimeRepository.saveSubscriptionBannerDismissedTime()
}
