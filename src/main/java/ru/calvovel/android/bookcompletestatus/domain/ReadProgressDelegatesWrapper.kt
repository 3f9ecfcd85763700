/*
 * Relays reading-progress and finished-status changes to the registered ReadProgressDelegate
 * listeners, and always calls them on the UI dispatcher. Progress updates come in through the
 * suspending notify methods. Complete-status changes come from BookCompleteStatusSyncHelper
 * through an inner listener, which launches into a private UI scope and reuses
 * notifyIsFinishedChanged. Each addDelegate call also registers that one shared listener with the
 * sync helper, and each removeDelegate call unregisters it.
 */
package ru.calvovel.android.bookcompletestatus.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.book.domain.BookInfoDomain

class ReadProgressDelegatesWrapper(
    private val bookCompleteStatusSyncHelper: BookCompleteStatusSyncHelper,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {

    /**
     * SupervisorJob stops one failed notification coroutine from cancelling the scope, so later
     * status changes can still launch.
     */
    private val uiScope: CoroutineScope = CoroutineScope(SupervisorJob() + dispatcherProvider.ui())
    private val delegatesHolder = DelegatesHolder<ReadProgressDelegate>()

    // Forwards complete status changes from the sync helper to the registered delegates
    private val completeStatusDelegate = object : BookCompleteStatusSyncHelper.Delegate {
        // This callback does not suspend, so it launches a coroutine. book.completeStatus is
        // passed on unchanged as the isRead value.
        override fun onCompleteStatusChanged(book: BookInfoDomain) {
            uiScope.launch {
                notifyIsFinishedChanged(book.hubId, book.completeStatus)
            }
        }
    }

    fun addDelegate(delegate: ReadProgressDelegate) {
        delegatesHolder.add(delegate)
        bookCompleteStatusSyncHelper.addDelegate(completeStatusDelegate)
    }

    fun removeDelegate(delegate: ReadProgressDelegate) {
        delegatesHolder.remove(delegate)
        bookCompleteStatusSyncHelper.removeDelegate(completeStatusDelegate)
    }

    /**
     * withContext moves the dispatch onto the UI dispatcher whatever the caller's context, and the
     * caller suspends until forAllDo returns. removeNulled runs first on that same dispatcher, so
     * pruning and iteration never overlap.
     */
    suspend fun notifyProgressChanged(bookId: Long, progress: Int) =
        withContext(dispatcherProvider.ui()) {
            delegatesHolder.removeNulled()
            delegatesHolder.forAllDo(ProgressChangedCallback(bookId, progress))
        }

    suspend fun notifyIsFinishedChanged(bookId: Long, isRead: Int) =
        withContext(dispatcherProvider.ui()) {
            delegatesHolder.removeNulled()
            delegatesHolder.forAllDo(FinishedChangedCallback(bookId, isRead))
        }
}
