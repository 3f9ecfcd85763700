/*
 * Unfollows the art with artId. On success it reloads the book, uses the fresh data to toggle the
 * postponed status and drop the preorder notification, then logs an analytics event. On failure it
 * shows the network error.
 */
package ru.calvovel.android.bookcard.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.calvovel.android.core.utils.Either

internal class BookCardViewModelUnsubscribeToArtClosure(
    private val viewModel: BookCardViewModel,
    private val artId: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.unfollowArtUpdateUseCase(artId)) {
            is Either.Right -> {
                viewModel.reloadBook()
                // Joining reloadJob lets currentData reflect the unfollow; when no job is set,
                // nothing is awaited and the data may be stale.
                viewModel.reloadJob?.join()
                // Without data the postponed handling and the analytics event are both skipped.
                val data = viewModel.currentData() ?: return
                if (data.bookDetails.isPostponed) {
                    viewModel.onPostponedStatusToggleClick()
                    // The preorder call is nested, so it runs only for books that are both
                    // postponed and soon in the market.
                    if (data.bookDetails.isSoonInMarket) { // also drop the preorder release notification
                        delay(300)
                        viewModel.notifySubscribingToPreorderBookUseCase(artId.toLong(), false)
                    }
                }
                viewModel.bookCardAnalytics.sendOnUnsubscribeClickEvent(data.bookDetails)
            }

            is Either.Left -> {
                viewModel.showNetworkFailure(result.value)
                return
            }
        }
    }
}
