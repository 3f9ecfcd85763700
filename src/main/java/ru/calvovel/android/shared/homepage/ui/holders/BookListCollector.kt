/*
 * Turns each non-null book list from the flow into the slider's UI state. An empty list becomes an
 * empty block, and any other list is mapped into a loaded block. Each update ends the arts-load
 * trace and starts the render trace.
 */
package ru.calvovel.android.shared.homepage.ui.holders

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock

class BookListCollector<T: Book>(
    val model: PromoBlockArtSliderViewHolderViewModel
) : FlowCollector<List<T>?> {

    override suspend fun emit(currentBookList: List<T>?) {
        // A null list leaves both the state and the traces untouched.
        if (currentBookList == null) return

        model.uiState.update {
            model.startAppPerformanceTrace.stopHomepageLoadArtsInSliderDurationTrack()
            model.startAppPerformanceTrace.startHomepageRenderArtSliderDurationTrack()

            if (currentBookList.isEmpty()) {
                EmptyDataBlock()
            } else {
                LoadedBlock(
                    model.artSliderItemMapper.map(currentBookList).toPersistentList()
                )
            }
        }
    }
}
