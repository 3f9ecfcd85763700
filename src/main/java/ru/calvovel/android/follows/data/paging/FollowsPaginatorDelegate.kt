/*
 * Pages a list of followed items through two suspend loader lambdas and exposes it as a flow. The
 * public calls only post to channels. One loop, started when the flow is collected, selects from
 * those channels and handles each event in turn, launching jobs that fetch the first or the next
 * page. The fetches and the hide and item-update events write currentItems and currentPage under
 * the mutex, and each such write sends the whole list downstream. isLoading is set to true when a
 * fetch starts.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.calvovel.android.follows.model.FollowedItemDomain
import ru.calvovel.android.follows.repository.FollowsPaginator

class FollowsPaginatorDelegate<T : FollowedItemDomain>(
    private val loadInitialPage: suspend (sort: String, filters: List<String>?) -> Pair<List<T>, String?>,
    private val loadNextPage: suspend (cursor: String?, sort: String, filters: List<String>?) -> Pair<List<T>, String?>,
) : FollowsPaginator<T> {

    /**
     * Sort and filter values passed to both loaders. They are read when a fetch starts, so a
     * change takes effect on the next fetch.
     */
    data class ApiParams(val sortType: String, val filterType: List<String>?)

    internal var currentItems: List<T> = emptyList()
    /**
     * Cursor for the next page. When it is null, loadMore does nothing.
     */
    internal var currentPage: String? = null
    /**
     * The latest fetch. It is checked to keep a next-page load from overlapping another fetch, and
     * it is cancelled on refresh.
     */
    internal var job: Job? = null

    internal val mutableLoading = MutableStateFlow(false)
    override val isLoading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    internal val params = MutableStateFlow(ApiParams("RECENTLY_UPDATED".lowercase(), null))

    /**
     * The MAX_VALUE capacities mean the non-suspending trySend calls below are not refused for
     * lack of room.
     */
    internal val loadMoreChannel = Channel<Unit>(Integer.MAX_VALUE)
    /**
     * CONFLATED merges several refresh requests that arrive before the loop reads them into one.
     */
    internal val updateChannel = Channel<Unit>(Channel.CONFLATED)
    internal val hideChannel = Channel<Long>(Integer.MAX_VALUE)
    internal val itemUpdateChannel = Channel<() -> Unit>(Integer.MAX_VALUE)

    /**
     * Kept across refreshes, so a hidden id is also filtered out of every page loaded later.
     */
    internal val hiddenIds = MutableStateFlow<Set<Long>>(emptySet())
    internal val mutex = Mutex()

    sealed class Event2 {
        data object RefreshEvent : Event2()
        data object LoadMoreEvent : Event2()
        data class HideEvent(val id: Long) : Event2()
        data class UpdateItemEvent(val update: () -> Unit) : Event2()
    }

    override fun loadMore() {
        loadMoreChannel.trySend(Unit)
    }

    override fun update() {
        updateChannel.trySend(Unit)
    }

    override fun hide(id: Long) {
        hideChannel.trySend(id)
    }

    /**
     * The transform is not applied here. It runs later in the loop under the mutex, against the
     * list as it is then. If no item has the id, the list is left as it was but is still emitted.
     */
    override fun updateItem(id: Long, transform: T.() -> T) {
        val fn: () -> Unit = {
            currentItems = currentItems.map { if (it.id == id) it.transform() else it }
        }
        itemUpdateChannel.trySend(fn)
    }

    override fun updateParams(sort: String, type: List<String>?) {
        // Params are set before the refresh is queued, so the new first-page fetch reads them.
        params.update { ApiParams(sort, type) }
        update()
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private val itemsFlow: Flow<List<T>> = channelFlow {
        // этот скоуп должен быть связан с channelFlow
        coroutineScope { itemsLoader(this@channelFlow) }
    }

    override val items: Flow<List<T>>
        get() = itemsFlow

    internal fun applyHiddenItems(list: List<T>): List<T> {
        return list.filter { !hiddenIds.value.contains(it.id) }
    }

    /**
     * Replaces the whole list. It uses a suspending send, so it waits if downstream is not ready.
     */
    private suspend fun fetchFirstPage(scope: ProducerScope<List<T>>) {
        mutableLoading.value = true
        val (items, page) = loadInitialPage(params.value.sortType, params.value.filterType)
        mutex.withLock {
            currentItems = applyHiddenItems(items)
            currentPage = page
            scope.send(currentItems)
        }
        mutableLoading.value = false
    }

    /**
     * Appends to the current list. For example, 20 current items plus a 20-item page that holds
     * one hidden id gives 39.
     */
    private suspend fun fetchNextPage(page: String, scope: ProducerScope<List<T>>) {
        mutableLoading.value = true
        val (items, newPage) = loadNextPage(page, params.value.sortType, params.value.filterType)
        mutex.withLock {
            currentItems = applyHiddenItems(currentItems + items)
            currentPage = newPage
            scope.trySend(currentItems)
        }
        mutableLoading.value = false
    }

    private fun CoroutineScope.itemsLoader(scope: ProducerScope<List<T>>) = launch {
        // The first page loads once the list is collected; a sort or filter change reloads it.
        job = launch { fetchFirstPage(scope) }
        while (isActive) {
            val event = select<Event2> {
                loadMoreChannel.onReceive { Event2.LoadMoreEvent }
                updateChannel.onReceive { Event2.RefreshEvent }
                hideChannel.onReceive { Event2.HideEvent(it) }
                itemUpdateChannel.onReceive { Event2.UpdateItemEvent(it) }
            }

            when (event) {
                is Event2.RefreshEvent -> {
                    currentPage = null
                    // Waits for the old fetch to stop before starting a new one, so the old fetch
                    // cannot write its page afterwards.
                    job?.cancelAndJoin()
                    job = launch { fetchFirstPage(scope) }
                }

                is Event2.LoadMoreEvent -> {
                    // A loadMore that arrives while any fetch is running is dropped, not queued.
                    if (isActive && job?.isActive != true) {
                        currentPage?.let { page ->
                            job = launch { fetchNextPage(page, scope) }
                        }
                    }
                }

                is Event2.HideEvent -> {
                    // The id is added to hiddenIds before filtering, so a fetch that finishes
                    // later also leaves the item out.
                    hiddenIds.update { it.plus(event.id) }
                    mutex.withLock {
                        currentItems = currentItems.filterNot { it.id == event.id }
                        scope.trySend(currentItems)
                    }
                }

                is Event2.UpdateItemEvent -> mutex.withLock {
                    event.update()
                    scope.trySend(currentItems)
                }
            }
        }
    }

}
