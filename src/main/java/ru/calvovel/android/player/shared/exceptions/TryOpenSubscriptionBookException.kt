/*
 * An illegal-state error for opening a subscription book without a subscription.
 */
package ru.calvovel.android.player.shared.exceptions

class TryOpenSubscriptionBookException(
    bookId: Long,
    userId: Long,
) : IllegalStateException("Try Open Subscription Book without subscription. Book $bookId. User $userId")
