/*
 * Declares the remote and local operations the notification use cases rely on. Each remote call
 * returns Either, with NetworkFailure on the left and Unit on success, while the preorder flag
 * update returns nothing.
 */
package ru.calvovel.android.notificationsubscription.domain.repository

import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType

interface NotificationSubscriptionRepository {

    suspend fun saveAdsToken(token: String): Either<NetworkFailure, Unit>

    /**
     * Taking a list lets one request carry several subscription states;
     * SubscribeToNotificationsUseCase sends only SUBSCRIBED_NOTIFICATIONS_ON.
     */
    suspend fun toggleArtNotifications(
        artId: String,
        artType: NotificationSubscriptionItemType,
        notificationType: List<NotificationSubscriptionType>
    ): Either<NetworkFailure, Unit>

    suspend fun followUser(userId: String): Either<NetworkFailure, Unit>

    suspend fun unfollowUser(userId: String): Either<NetworkFailure, Unit>

    suspend fun updateIsSubscribedToPreorderBookLocally(
        bokId: Long,
        isSubscribed: Boolean
    )
}
