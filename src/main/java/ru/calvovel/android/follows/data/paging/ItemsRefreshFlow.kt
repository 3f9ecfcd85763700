/*
 * Adapts a flow of Unit signals into a flow of refresh events by wrapping each downstream
 * collector in an ItemsRefreshCollector.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ItemsRefreshFlow<T : Any>(
  private val flow: Flow<Unit>
) : Flow<FollowsPaginatorDelegate.RefreshEvent> {
  override suspend fun collect(collector: FlowCollector<FollowsPaginatorDelegate.RefreshEvent>) {
    flow.collect(ItemsRefreshCollector<T>(collector))
  }
}
