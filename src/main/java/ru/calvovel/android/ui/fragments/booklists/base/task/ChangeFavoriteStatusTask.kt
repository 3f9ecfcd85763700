/*
 * Sets or clears a tile's favorite state through the book view holder provider, then reports the
 * resulting state to analytics. invoke takes the book info from the tile, switches to the IO
 * dispatcher and launches a child coroutine there. The child turns the provider's callback into a
 * suspend call and derives the state to track from its Boolean result. withContext returns only
 * after that child finishes, so the caller resumes after tracking.
 */
package ru.calvovel.android.ui.fragments.booklists.base.task

import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.commons.extensions.safeResume
import ru.calvovel.android.core.analytics.AppAnalytics
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class ChangeFavoriteStatusTask(
    private val bookViewHolderProvider: BookViewHolderProvider,
    private val appAnalytics: AppAnalytics,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) {
    /**
     * Suspends until the provider calls back. The result is true when the requested postpone or
     * unpostpone completes, and false when it reports an error.
     */
    private suspend fun updateInBookViewHolder(
        bookInfo: BookInfoDomain,
        isFavoriteNewValue: Boolean,
        sourceInternal: SourceInternal
    ): Boolean = suspendCancellableCoroutine { cancellableContinuation ->
        if (isFavoriteNewValue) {
            // Postponing sends the whole book info plus the analytics source; unpostponing below
            // sends only the hub id.
            bookViewHolderProvider.postponeBook(
                bookInfo,
                object : BookViewHolderProvider.ActionCallback {
                    override fun onActionComplete(bookId: Long) {
                        cancellableContinuation.safeResume(true)
                    }

                    override fun onActionError(bookId: Long) {
                        cancellableContinuation.safeResume(false)
                    }
                },
                sourceInternal
            )
        } else {
            bookViewHolderProvider.unpostponeBook(
                bookInfo.hubId,
                object : BookViewHolderProvider.ActionCallback {
                    override fun onActionComplete(bookId: Long) {
                        cancellableContinuation.safeResume(true)
                    }

                    override fun onActionError(bookId: Long) {
                        cancellableContinuation.safeResume(false)
                    }
                }
            )
        }
    }

    /**
     * listName defaults to null and is forwarded unchanged to analytics.
     */
    suspend operator fun invoke(
        item: ArtContent,
        isFavoriteNewValue: Boolean,
        listName: String? = null,
        sourceInternal: SourceInternal
    ) {
        // A tile without book info ends the call here, with no provider request and no analytics
        // event.
        val bookInfo = item.bookInfo ?: return
        withContext(coroutineDispatcherProvider.io()) {
            // withContext waits for this child job, so invoke does not return until tracking has
            // run.
            launch {
                // Exceptions from the provider bridge or from analytics are captured and discarded
                // here, so they never reach the caller.
                runCatching {
                    // Tracked value: the requested state if the update reported true, otherwise its opposite
                    val isFavoriteResult =
                        updateInBookViewHolder(bookInfo, isFavoriteNewValue, sourceInternal)
                            .let { isFavoriteResult ->
                                if (isFavoriteResult) {
                                    // For example, a request of true that completes tracks true;
                                    // if it errors, the tracked value is false.
                                    isFavoriteNewValue
                                } else {
                                    // With isFavoriteNewValue = false, a failed unpostpone reports
                                    // false, so this branch tracks true.
                                    !isFavoriteNewValue
                                }
                            }

                    // The third argument is always passed as true from this task.
                    appAnalytics.trackPostponeActionFromMiniGrid(
                        listName,
                        isFavoriteResult,
                        true
                    )
                }
            }
        }
    }
}
