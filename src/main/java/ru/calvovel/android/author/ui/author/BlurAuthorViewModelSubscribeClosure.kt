/*
 * Subscribes to notifications for the given author as a PERSON item and, only when that succeeds,
 * asks for the author subscriptions to be reloaded.
 */
package ru.calvovel.android.author.ui.author

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType

internal class BlurAuthorViewModelSubscribeClosure(
    private val model: BlurAuthorViewModel,
    private val authorId: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (model.subscribeToNotificationsUseCase(authorId, NotificationSubscriptionItemType.PERSON)) {
            is Either.Left -> {
            }
            is Either.Right -> {
                // A failed subscription returns with no reload and no report.
                model.reloadAuthorSubscriptionsUseCase()
            }
        }
    }
}
