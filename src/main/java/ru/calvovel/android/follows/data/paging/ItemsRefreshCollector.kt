package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.flow.FlowCollector

// Turns every refresh signal into the single refresh event.
internal class ItemsRefreshCollector<T : Any>(
  private val collector: FlowCollector<FollowsPaginatorDelegate.Event2.RefreshEvent>
) : FlowCollector<Unit> {
  /**
   * The Unit payload is discarded, so each signal emits the same RefreshEvent object downstream.
   */
  override suspend fun emit(value: Unit) {
    collector.emit(FollowsPaginatorDelegate.Event2.RefreshEvent)
  }
}
