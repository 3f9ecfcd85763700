/*
 * Hands a push token to the repository's saveAdsToken and returns its Either result unchanged, so
 * failures reach the caller.
 */
package ru.calvovel.android.notificationsubscription.domain.usecase

import ru.calvovel.android.notificationsubscription.domain.repository.NotificationSubscriptionRepository

class SendNotificationTokenUseCase(
    private val notificationSubscriptionRepository: NotificationSubscriptionRepository
) {

    suspend operator fun invoke(token: String) = notificationSubscriptionRepository.saveAdsToken(token)

}
