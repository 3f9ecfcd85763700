/*
 * Runs the producer behind the paginated items flow. It resets params to the recently_updated sort
 * with no filter and loads the first page while isLoading is true. It then stores the items and
 * page token under the delegate's mutex and sends them downstream. After that it merges the
 * load-more, update, hide and item-update channels into one stream handled by
 * ItemsCommandCollector, so run suspends for as long as that collection lasts.
 */
package ru.calvovel.android.follows.data.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.sync.withLock

internal class ItemsProducerBlock<T>(
    private val delegate: FollowsPaginatorDelegate<T>,
    private val scope: CoroutineScope,
    private val channelScope: ProducerScope<List<T>>,
) {
    suspend fun run() {
        // Загружаем первую страницу
        delegate.params.value = FollowsPaginatorDelegate.ApiParams(
            sortType = "recently_updated",
            filterType = null
        )
        // The loading flag covers only this first request and is cleared once the page has been
        // stored.
        delegate.mutableLoading.value = true

        delegate.loadInitialPage(
            delegate.params.value.sortType,
            delegate.params.value.filterType
        ).apply {
            // The shared mutex keeps currentItems and currentPage changing together.
            delegate.mutex.withLock {
                // The first page is passed through applyHiddenItems before it is stored and sent.
                delegate.currentItems = delegate.applyHiddenItems(first)
                delegate.currentPage = second
                // Отправляем первое значение
                channelScope.trySend(delegate.currentItems)
            }
        }

        // Commands are read only after the first page is in place, so load-more and hide requests
        // see an initialized list.
        delegate.mutableLoading.value = false

        // Обработка команд из каналов
        merge(
            LoadMoreMapFlow(delegate.loadMoreChannel.receiveAsFlow()),
            UpdateMapFlow(delegate.updateChannel.receiveAsFlow()),
            HideMapFlow(delegate.hideChannel.receiveAsFlow()),
            ItemUpdateMapFlow(delegate.itemUpdateChannel.receiveAsFlow()),
        ).collect(ItemsCommandCollector(delegate, scope, channelScope))
    }
}
