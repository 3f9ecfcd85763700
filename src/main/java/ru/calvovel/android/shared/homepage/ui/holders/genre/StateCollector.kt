/*
 * Turns repository load states into the genre view model's UI block state. Each emitted state
 * either replaces uiState with a new loading, empty or error block, or is ignored. Any state not
 * listed leaves uiState unchanged.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre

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

internal class StateCollector(
    private val model: GenreHolderViewModel
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        // Loading is matched by type, while Refreshing and CacheCleared are matched by equality.
        // All three set a fresh LoadingBlock.
        when (value) {
            is Loading,
            Refreshing,
            CacheCleared -> model.uiState.update { LoadingBlock() }

            is BooksRetrieveError,
            NoConnectionError -> model.uiState.update {
                // A missing genre (404) is shown as an empty block, not as an error
                if ((value as? BooksRetrieveError)?.code == 404) {
                    EmptyDataBlock()
                } else {
                    // A BooksRetrieveError with code 500 lands here, and so does
                    // NoConnectionError, whose cast gives null. Both are reported as a
                    // no-connection failure.
                    ErrorBlock(CommonNetworkFailure.Catalit(CatalitNetworkFailure.NoConnection))
                }
            }

            else -> Unit
        }
    }
}
