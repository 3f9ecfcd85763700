/*
 * Turns each book list from the pagination repository into the slider's uiState and replaces
 * whatever state was there. StateCollector writes the same uiState, so the latest emission from
 * either flow decides what the holder shows.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

internal class BookListCollector(
    private val model: PreorderArtsSliderViewModel
) : FlowCollector<List<ArtBook>?> {

    override suspend fun emit(value: List<ArtBook>?) {
        // A null list leaves the current state untouched.
        if (value == null) return
        model.uiState.updateAndGet {
            // An empty list becomes EmptyDataBlock, so the mapper never runs on zero books.
            if (value.isEmpty()) {
                EmptyDataBlock()
            } else {
                LoadedBlock(
                    BlockLoadedState.PreorderArtsLoadedState(
                        preorderArtList = model.artSliderItemMapper.map(value).toPersistentList()
                    )
                )
            }
        }
    }
}
