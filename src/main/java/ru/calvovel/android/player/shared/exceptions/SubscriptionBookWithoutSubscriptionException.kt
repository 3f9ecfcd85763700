/*
 * An illegal-state error for a subscription book in the player while the user lacks a
 * subscription.
 */
package ru.calvovel.android.player.shared.exceptions

class SubscriptionBookWithoutSubscriptionException(
    bookId: Long,
    userId: Long,
) : IllegalStateException("Subscription book in player without subscription in user. Book $bookId. User $userId")
