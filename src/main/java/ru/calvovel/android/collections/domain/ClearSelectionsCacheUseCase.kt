/*
 * Clears the selection cache without making the caller wait. The type, or null by default, goes
 * straight to SelectionRepository.clearCache.
 */
package ru.calvovel.android.collections.domain

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.calvovel.android.collections.domain.models.SelectionType
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider

class ClearSelectionsCacheUseCase(
    private val selectionRepository: SelectionRepository,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
    private val coroutineScope: CoroutineScope = CoroutineScope(coroutineDispatcherProvider.io())
) {
    /**
     * This returns before the clear runs, so a fetch made right afterwards may still see the old
     * cache.
     */
    operator fun invoke(selectionType: SelectionType? = null) {
        coroutineScope.launch {
            selectionRepository.clearCache(selectionType)
        }
    }
}
