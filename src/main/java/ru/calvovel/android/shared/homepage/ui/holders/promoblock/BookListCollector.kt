/*
 * Turns each book list emitted by the promo books flow into the art slider's UI state on the
 * shared view model. While doing so, it closes the load timing and opens the render timing. Null
 * lists are skipped without touching the state.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.core.models.book.domain.PromoBookInfo
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState.PromoBlockLoadedState

internal class BookListCollector<T>(val model: PromoBlockArtSliderViewHolderViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        model.run {
            (value as List<PromoBookInfo>?)?.let { books ->
                uiState.update {
                    startAppPerformanceTrace.stopHomepageLoadArtsInSliderDurationTrack()
                    startAppPerformanceTrace.startHomepageRenderArtSliderDurationTrack()
                    // An empty list yields EmptyDataBlock rather than a loaded block with no
                    // items, so three books give a three-item slider and zero books give the empty
                    // block.
                    if (books.isEmpty()) {
                        EmptyDataBlock()
                    } else {
                        LoadedBlock(
                            PromoBlockLoadedState(
                                promoArtList = artSliderItemMapper.map(
                                    bookList = books
                                ).toPersistentList()
                            )
                        )
                    }
                }
            }
        }
    }
}
