/*
 * Maps the pagination repository's load states onto the slider's UI state. Loading, refreshing and
 * cache-cleared states show a loading block. A retrieve error or a lost connection ends the
 * arts-load trace and shows either an empty block or an error block. Any other state leaves the UI
 * unchanged.
 */
package ru.calvovel.android.shared.homepage.ui.holders

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.CacheCleared
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.ralvifen.models.State
import ru.calvovel.android.network.intersection.CatalitNetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock

class StateCollector(
    val model: PromoBlockArtSliderViewHolderViewModel
) : FlowCollector<State> {

    override suspend fun emit(state: State) = when (state) {
        is Loading, Refreshing, CacheCleared -> {
            model.uiState.update { LoadingBlock() }
        }
        is BooksRetrieveError, NoConnectionError -> {
            model.uiState.update {
                model.startAppPerformanceTrace.stopHomepageLoadArtsInSliderDurationTrack()

                // A 404 from the books request counts as no content: code 404 gives
                // EmptyDataBlock, while code 500 gives the no-connection error block.
                if (state is BooksRetrieveError && state.code == 404) {
                    EmptyDataBlock()
                } else {
                    ErrorBlock(
                        CommonNetworkFailure.Catalit(CatalitNetworkFailure.NoConnection)
                    )
                }

            }
        }
        else -> Unit
    }
}
