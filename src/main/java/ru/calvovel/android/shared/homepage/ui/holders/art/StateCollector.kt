/*
 * Maps repository load states onto the slider's UI state. Loading, refreshing and cache-cleared
 * states show a loading block. A books-retrieve error or lost connection stops the load-duration
 * trace and shows an error block, or an empty block for a 404. Any other state leaves the UI state
 * unchanged.
 */
package ru.calvovel.android.shared.homepage.ui.holders.art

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

class StateCollector(val model: ArtSliderHolderViewModel) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        when {
            // Loading is matched by type, and Refreshing and CacheCleared are matched by equality;
            // none of these branches touch the performance traces.
            value is Loading || value == Refreshing || value == CacheCleared -> {
                model.uiState.update {
                    LoadingBlock()
                }
            }

            value is BooksRetrieveError || value == NoConnectionError -> {
                model.uiState.update {
                    model.startAppPerformanceTrace.stopHomepageLoadArtsInSliderDurationTrack()
                    // Every error other than a 404 is shown as a no-connection failure, including
                    // any other BooksRetrieveError code such as 500.
                    when {
                        // A missing list is shown as an empty block rather than an error
                        value is BooksRetrieveError && value.code == 404 -> EmptyDataBlock()
                        else -> ErrorBlock(
                            CommonNetworkFailure.Catalit(
                                CatalitNetworkFailure.NoConnection
                            )
                        )
                    }
                }
            }
        }
    }
}
