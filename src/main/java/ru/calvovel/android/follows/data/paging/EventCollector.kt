/*
 * Applies each paginator event to the delegate's shared state and sends the resulting item list
 * into the producer channel. Hide and update events change items under the delegate's mutex.
 * Load-more and refresh events cancel and await the running job, then store a new job launched in
 * scope on the delegate.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class EventCollector<T : Any>(
    private val delegate: FollowsPaginatorDelegate<T>,
    private val scope: CoroutineScope,
    private val producer: ProducerScope<List<T>>,
) : FlowCollector<FollowsPaginatorDelegate.Event> {
    override suspend fun emit(value: FollowsPaginatorDelegate.Event) {
        handleCommand(value)
    }

    private suspend fun handleCommand(command: FollowsPaginatorDelegate.Event) {
        when (command) {
            is FollowsPaginatorDelegate.HideEvent -> delegate.mutex.withLock {
                delegate.hiddenIds.getAndUpdate { it + command.hiddenId }
                delegate.currentItems = delegate.applyHiddenItems(delegate.currentItems)
                // trySend does not suspend while the mutex is held, so a full or closed channel
                // drops this list instead of blocking.
                producer.trySend(delegate.currentItems)
            }

            FollowsPaginatorDelegate.LoadMoreEvent -> {
                // Joining first means the previous load has finished before the page is read, so
                // it can't still be writing state.
                delegate.job?.cancelAndJoin()
                var currentPage: String? = null
                delegate.mutex.withLock {
                    currentPage = delegate.currentPage
                }
                // A null current page starts no load.
                currentPage?.let {
                    delegate.job = scope.launch { loadPage(delegate, it, producer) }
                }
            }

            FollowsPaginatorDelegate.RefreshEvent -> {
                delegate.job?.cancelAndJoin()
                delegate.job = scope.launch { refresh(delegate, producer) }
            }

            is FollowsPaginatorDelegate.UpdateItemEvent -> delegate.mutex.withLock {
                command.update()
                producer.trySend(delegate.currentItems)
            }
        }
    }
}
