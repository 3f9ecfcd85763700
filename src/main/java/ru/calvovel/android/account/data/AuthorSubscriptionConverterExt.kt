/*
 * Converts author subscriptions between three layers: network DTOs become Room entities, entities
 * become domain objects, and a domain object can report whether the user follows the author. Data
 * moves DTO to entity to domain, with each step mapping the notification type constant by
 * constant.
 */
package ru.calvovel.android.account.data

import ru.calvovel.android.account.domain.AuthorSubscription
import ru.calvovel.android.core.models.room.AuthorSubscriptionEntity
import ru.calvovel.android.core.models.room.NotificationSubscriptionTypeEntity
import ru.calvovel.android.network.foundation.models.author.authorsubscription.AuthorSubscriptionDto
import ru.calvovel.android.network.foundation.models.author.authorsubscription.NotificationSubscriptionTypeDto
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType

/**
 * Both subscribed states count as subscribed, whether notifications are on or off, while
 * NOT_SUBSCRIBED and UNSUPPORTED give false; the when has no else, so a new enum constant will not
 * compile until it is handled here.
 */
internal fun AuthorSubscription.isSubscribed() =
    when (notificationSubscriptionType) {
        NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_ON, NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_OFF -> true
        NotificationSubscriptionType.NOT_SUBSCRIBED,
        NotificationSubscriptionType.UNSUPPORTED -> false
    }

internal fun AuthorSubscriptionEntity.toDomain(): AuthorSubscription {
    val type = when (subscriptionType) {
        // Entity ALL means subscribed with notifications on, and NONE means subscribed with
        // notifications off, not unsubscribed.
        NotificationSubscriptionTypeEntity.ALL -> NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_ON
        NotificationSubscriptionTypeEntity.NONE -> NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_OFF
        NotificationSubscriptionTypeEntity.NOT_SUBSCRIBED -> NotificationSubscriptionType.NOT_SUBSCRIBED
        NotificationSubscriptionTypeEntity.UNSUPPORTED -> NotificationSubscriptionType.UNSUPPORTED
    }

    return AuthorSubscription(
        id = authorId,
        name = authorName,
        notificationSubscriptionType = type,
    )
}

internal fun AuthorSubscriptionDto.toEntity(): AuthorSubscriptionEntity {
    // Only the first list element is used, so [NONE, ALL] yields NONE; a null or empty list falls
    // back to NOT_SUBSCRIBED.
    val type = notificationSubscriptionTypes?.firstOrNull()?.let {
        when (it) {
            NotificationSubscriptionTypeDto.ALL -> NotificationSubscriptionTypeEntity.ALL
            NotificationSubscriptionTypeDto.NONE -> NotificationSubscriptionTypeEntity.NONE
            NotificationSubscriptionTypeDto.NOT_SUBSCRIBED -> NotificationSubscriptionTypeEntity.NOT_SUBSCRIBED
            NotificationSubscriptionTypeDto.UNSUPPORTED -> NotificationSubscriptionTypeEntity.UNSUPPORTED
        }
    } ?: NotificationSubscriptionTypeEntity.NOT_SUBSCRIBED

    return AuthorSubscriptionEntity(
        authorId = personId.toString(),
        authorName = fullName,
        subscriptionType = type
    )
}
