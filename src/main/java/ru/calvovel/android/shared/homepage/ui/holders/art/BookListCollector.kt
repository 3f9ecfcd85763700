/*
 * Turns each book list from the repository into the slider's UI state. An empty list becomes an
 * empty block, and any other list is mapped to slider items and wrapped in a loaded block. The
 * same step ends the load-duration trace and starts the render trace.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.core.models.book.domain.MiniBookDomain
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

class BookListCollector(
    val model: ArtSliderHolderViewModel
) : FlowCollector<List<MiniBookDomain>?> {

    override suspend fun emit(value: List<MiniBookDomain>?) {
        // A null list changes no state and leaves the load trace running.
        if (value == null) return
        model.uiState.update {
            model.startAppPerformanceTrace.stopHomepageLoadArtsInSliderDurationTrack()

            model.startAppPerformanceTrace.startHomepageRenderArtSliderDurationTrack()

            if (value.isEmpty()) {
                EmptyDataBlock()
            } else {
                LoadedBlock(
                    BlockLoadedState.ArtSliderLoadedState(
                        model.artSliderItemMapper.map(value).toPersistentList()
                    )
                )
            }
        }
    }
}
