/*
 * Maps repository load states onto the slider's UI state. Loading, refreshing and cache clearing
 * show a loading block. A book retrieval error or a lost connection ends the load timing and shows
 * either an empty block or an error block. Any other state leaves uiState untouched.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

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

internal class StateCollector<T>(val model: PromoBlockArtSliderViewHolderViewModel) : FlowCollector<T> {
    override suspend fun emit(value: T): Unit = model.run {
        when (val newState = (value as State?)) {
            is Loading, Refreshing, CacheCleared -> {
                uiState.update { LoadingBlock() }
            }
            is BooksRetrieveError, NoConnectionError -> {
                uiState.update {
                    // This runs inside the update lambda, so it repeats if update retries.
                    startAppPerformanceTrace.stopHomepageLoadArtsInSliderDurationTrack()
                    // Only a BooksRetrieveError with code 404 counts as no data; any other code,
                    // and NoConnectionError, give the no-connection error block.
                    if (newState is BooksRetrieveError && newState.code == 404) {
                        EmptyDataBlock()
                    } else {
                        ErrorBlock(CommonNetworkFailure.Catalit(CatalitNetworkFailure.NoConnection))
                    }
                }
            }
            else -> {}
        }
    }
}
