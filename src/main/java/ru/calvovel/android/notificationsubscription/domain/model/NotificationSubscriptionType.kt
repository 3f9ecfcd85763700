/*
 * Defines the follow-and-notify states an art subscription can be in and maps each one onto
 * exactly one value of the network layer's UpdateEvents.
 */
package ru.calvovel.android.notificationsubscription.domain.model

import ru.calvovel.android.network.foundation.models.books.card.UpdateEvents

/**
 * The when has no else branch, so adding a new enum constant stops compilation until it gets a
 * mapping here.
 */
fun NotificationSubscriptionType.mapToDto(): UpdateEvents =
    when (this) {
        NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_ON -> UpdateEvents.ALL
        NotificationSubscriptionType.SUBSCRIBED_NOTIFICATIONS_OFF -> UpdateEvents.NONE
        NotificationSubscriptionType.NOT_SUBSCRIBED -> UpdateEvents.NOT_SUBSCRIBED
        NotificationSubscriptionType.UNSUPPORTED -> UpdateEvents.UNSUPPORTED
    }

/**
 * Whether the user follows an art and wants its notifications.
 */
enum class NotificationSubscriptionType {
    NOT_SUBSCRIBED,
    SUBSCRIBED_NOTIFICATIONS_ON,
    SUBSCRIBED_NOTIFICATIONS_OFF,
    UNSUPPORTED
}
