/*
 * Keeps book finished-status changes in step with the server once the network returns. After init
 * registers the listener, each network-available event starts an IO coroutine. That coroutine
 * replays every stored pending completed book id and then every pending uncompleted id through the
 * scenario. Each book the scenario returns is then handed to every registered delegate.
 */
package ru.calvovel.android.bookcompletestatus.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.bookcompletestatus.domain.repository.NotSyncedBookCompleteStatusRepository
import ru.calvovel.android.commons.helpers.DelegatesHolder
import ru.calvovel.android.commons.receivers.NetworkAvailabilityReceiver
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class BookCompleteStatusSyncHelperImpl(
    private val networkAvailabilityReceiver: NetworkAvailabilityReceiver,
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val changeBookCompleteStatusScenario: ChangeBookCompleteStatusScenario,
    private val notSyncedBookCompleteStatusRepository: NotSyncedBookCompleteStatusRepository
) : BookCompleteStatusSyncHelper {

    private val delegates = DelegatesHolder<BookCompleteStatusSyncHelper.Delegate>()

    private val networkAvailabilityListener = object :
        NetworkAvailabilityReceiver.NetworkStateReceiverListener {
        override fun onNetworkAvailable() {
            coroutineScope.launch(coroutineDispatcherProvider.io()) {
                syncCompletedBook()
                syncUncompletedBook()
            }
        }

        // Nothing happens when the network is lost, and pending ids stay stored until the next
        // network-available event.
        override fun onNetworkUnavailable() {
        }
    }

    /**
     * A null result, for example when there is no user or the change fails, skips notification for
     * that id. The scenario itself saves or clears the pending entry.
     */
    private suspend fun syncCompletedBook() {
        notSyncedBookCompleteStatusRepository.getCompletedBookIdSet().forEach { bookId ->
            val domain = changeBookCompleteStatusScenario.invoke(bookId, true)
            if (domain != null) {
                delegates.removeNulled()
                delegates.forAllDo {
                    it.onCompleteStatusChanged(domain)
                }
            }
        }
    }

    private suspend fun syncUncompletedBook() {
        notSyncedBookCompleteStatusRepository.getUncompletedBookIdSet().forEach { bookId ->
            val domain = changeBookCompleteStatusScenario.invoke(bookId, false)
            if (domain != null) {
                delegates.removeNulled()
                delegates.forAllDo {
                    it.onCompleteStatusChanged(domain)
                }
            }
        }
    }

    /**
     * Until this runs, network changes trigger no sync, so it should be called once before pending
     * statuses are expected to be sent.
     */
    override fun init() {
        networkAvailabilityReceiver.addListener(networkAvailabilityListener)
    }

    /**
     * Goes through the same scenario as the background sync, but the resulting book is returned
     * only to the caller and delegates are not notified.
     */
    override suspend fun updateBookCompleteStatus(bookId: Long, isFinished: Boolean) =
        changeBookCompleteStatusScenario.invoke(bookId, isFinished)

    override fun addDelegate(delegate: BookCompleteStatusSyncHelper.Delegate) {
        delegates.add(delegate)
    }

    override fun removeDelegate(delegate: BookCompleteStatusSyncHelper.Delegate) {
        delegates.remove(delegate)
    }

}
