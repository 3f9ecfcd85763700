/*
 * Holds one author subscription: a String id, a name and its notification subscription type.
 */
package ru.calvovel.android.account.domain

import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionType

data class AuthorSubscription(
    val id: String,
    val name: String,
    val notificationSubscriptionType: NotificationSubscriptionType
)
