/*
 * Suspend lambda that subscribes to notifications for an item and, on success, reloads the book,
 * marks it postponed when needed and reports the subscribe click to analytics.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.utils.Either
import ru.calvovel.android.notificationsubscription.domain.model.NotificationSubscriptionItemType

internal class BookCardViewModelSubscribeToArtNotificationsClosure(
    private val viewModel: BookCardViewModel,
    private val artId: Long,
    private val artType: NotificationSubscriptionItemType
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The id is sent as a string; a Left result only goes to handleFailure, with no reload or
        // analytics.
        when (val result = viewModel.subscribeToNotificationsUseCase(artId.toString(), artType)) {
            is Either.Left -> viewModel.handleFailure(result.value)
            is Either.Right -> {
                viewModel.reloadBook()
                // wait for the reload to finish before reading the refreshed state
                viewModel.reloadJob?.join()
                // If the reloaded state is missing, neither the toggle nor the analytics event
                // runs.
                val bookState = viewModel.currentData() ?: return
                // The toggle fires only when isPostponed is false, so a book that is already
                // postponed is not switched back.
                if (!bookState.bookDetails.isPostponed) viewModel.onPostponedStatusToggleClick()
                viewModel.bookCardAnalytics.sendOnSubscribeClickEvent(bookInfo = bookState.bookDetails)
            }
        }
    }
}
