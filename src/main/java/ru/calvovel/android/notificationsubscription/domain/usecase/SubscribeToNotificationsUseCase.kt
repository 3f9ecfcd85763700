/*
 * Subscribes the user to notifications for an art by sending only SUBSCRIBED_NOTIFICATIONS_ON to
 * the repository. On success for a preorder item, it also stores the subscribed flag locally and
 * signals listeners, while a network failure passes through flatMap and skips that step.
 */
package ru.calvovel.android.notificationsubscription.domain.usecase

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType
import ru.calvovel.android.notificationsubscription.domain.repository.NotificationSubscriptionRepository

class SubscribeToNotificationsUseCase(
    private val notificationRepository: NotificationSubscriptionRepository,
    private val notifySubscribingToPreorderBookUseCase: NotifySubscribingToPreorderBookUseCase,
) {

    suspend operator fun invoke(id: String, type: NotificationSubscriptionItemType) =
        notificationRepository.toggleArtNotifications(
            id,
            type,
            listOf(
                NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_ON,
            ),
        ).flatMap {
                // For preorder items the id must parse as a Long; otherwise toLong throws
                // NumberFormatException after the remote call has already succeeded.
                if (type == NotificationSubscriptionItemType.PREORDER) notifySubscribingToPreorderBookUseCase.invoke(id.toLong(), true)
                Either.Right(it)
        }
}
