/*
 * Turns off notifications for an item by sending the single SUBSCRIBED_NOTIFICATIONS_OFF type to
 * the repository's toggle call. A failed response is returned unchanged. On success, preorder
 * items also go to the preorder-subscription use case with false, and the result becomes
 * Either.Right(Unit).
 */
package ru.calvovel.android.notificationsubscription.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType
import ru.calvovel.android.notificationsubscription.domain.repository.NotificationSubscriptionRepository

class UnsubscribeFromNotificationsUseCase(
    private val notificationRepository: NotificationSubscriptionRepository,
    private val notifySubscribingToPreorderBookUseCase: NotifySubscribingToPreorderBookUseCase,
) {
    suspend operator fun invoke(
        id: String,
        type: NotificationSubscriptionItemType,
    ): Either<NetworkFailure, Unit> {
        val notificationSubscriptionTypes = listOf(
            NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_OFF)
        return when (val response = notificationRepository.toggleArtNotifications(
            artId = id,
            artType = type,
            notificationType = notificationSubscriptionTypes,
        )) {
            is Either.Left -> response
            is Either.Right -> {
                // Only preorder items are forwarded. id.toLong() throws NumberFormatException for
                // a non-numeric id, and by then the repository call has already succeeded.
                if (type == NotificationSubscriptionItemType.PREORDER) {
                    notifySubscribingToPreorderBookUseCase(
                        id.toLong(),
                        false)
                }
                Either.Right(Unit)
            }
        }
    }
}
