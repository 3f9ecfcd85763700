package ru.calvovel.android.data.notifications

import ru.calvovel.android.bookinfo.foundation.domain.BookRepository
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.network.foundation.api.NotificationSubscriptionsApi
import ru.calvovel.android.network.foundation.models.ads.NotificationToken
import ru.calvovel.android.network.foundation.models.bookcard.NotificationEvent
import ru.calvovel.android.network.foundation.models.follows.SubscribedItemTypeDto
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.foundation.utils.safeApiCall
import ru.calvovel.android.network.foundation.utils.throwIfNotSuccess
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType
import ru.calvovel.android.notificationsubscription.domain.model.mapToDto
import ru.calvovel.android.notificationsubscription.domain.repository.NotificationSubscriptionRepository

/** Push subscriptions and follows on the server; the preorder flag of a book is kept in its local row. */
class NotificationSubscriptionRepositoryImpl internal constructor(
    private val notificationSubscriptionsApi: NotificationSubscriptionsApi,
    private val bookRepository: BookRepository,
) : NotificationSubscriptionRepository {

    override suspend fun saveAdsToken(token: String): Either<NetworkFailure, Unit> = safeApiCall {
        notificationSubscriptionsApi.saveToken(NotificationToken(token)).throwIfNotSuccess()
    }

    override suspend fun toggleArtNotifications(
        artId: String,
        artType: NotificationSubscriptionItemType,
        notificationType: List<NotificationSubscriptionType>
    ): Either<NetworkFailure, Unit> = safeApiCall {
        // The item type goes out under the wire name that the follows list reads back.
        val itemType = SubscribedItemTypeDto.valueOf(artType.name).value
        val event = NotificationEvent(artId, itemType, notificationType.map { it.mapToDto().value })
        notificationSubscriptionsApi.toggleArtSubscription(event).throwIfNotSuccess()
    }

    override suspend fun followUser(userId: String): Either<NetworkFailure, Unit> = safeApiCall {
        notificationSubscriptionsApi.followUser(userId).throwIfNotSuccess()
    }

    override suspend fun unfollowUser(userId: String): Either<NetworkFailure, Unit> = safeApiCall {
        notificationSubscriptionsApi.unfollowUser(userId).throwIfNotSuccess()
    }

    override suspend fun updateIsSubscribedToPreorderBookLocally(bokId: Long, isSubscribed: Boolean) {
        bookRepository.updateIsSubscribedToPreorderNotificationsInDb(bokId, isSubscribed)
    }
}
