/*
 * Records a change to a preorder book subscription in local storage first, then signals the event
 * holder with the book id. Because of this order, anything reacting to the holder already finds
 * the stored state.
 */
package ru.calvovel.android.notificationsubscription.domain.usecase

import ru.calvovel.android.notificationsubscription.data.SubscribingToPreorderBookEventHolder
import ru.calvovel.android.notificationsubscription.domain.repository.NotificationSubscriptionRepository

class NotifySubscribingToPreorderBookUseCase(
    private val notificationSubscriptionRepository: NotificationSubscriptionRepository,
    private val subscribingToPreorderBookEventHolder: SubscribingToPreorderBookEventHolder,
) {

    /**
     * Nothing here goes to the network; SubscribeToNotificationsUseCase calls this only after its
     * remote request succeeds.
     */
    suspend operator fun invoke(bookId: Long, isSubscribed: Boolean) {
        notificationSubscriptionRepository.updateIsSubscribedToPreorderBookLocally(bookId, isSubscribed)
        subscribingToPreorderBookEventHolder.update(bookId)
    }

}
