/*
 * Loads the first page, sorted by recently updated with no filter, stores its items and next key
 * on the delegate and sends them down the channel, then handles merged load-more and refresh
 * events.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.receiveAsFlow

internal class ItemsProducer<T : Any>(
  private val delegate: FollowsPaginatorDelegate<T>,
  private val channel : ProducerScope<List<T>>
) {
  suspend fun produce(scope: CoroutineScope) {
    // Set before the with block, which reads sortType and filterType from this same value.
    delegate.paramsState.value =
      FollowsPaginatorDelegate.ApiParams("RECENTLY_UPDATED".lowercase(), null)
    delegate.loadingState.value = true
    with(delegate.paramsState.value) {
      val result = delegate.loadInitialPage(sortType, filterType)
      delegate.items = result.first
      delegate.nextKey = result.second
      channel.trySend(delegate.items)
    }
    delegate.loadingState.value = false
    // Load-more and refresh requests are handled by one collector after the first page.
    val loadMoreFlow = ItemsLoadMoreFlow<T>(delegate.loadMoreEvents.receiveAsFlow())
    val refreshFlow = ItemsRefreshFlow<T>(delegate.refreshEvents.receiveAsFlow())
    // Suspends until the merged flow ends.
    merge(loadMoreFlow, refreshFlow).collect(ItemsEventCollector(delegate, scope, channel))
  }

}
