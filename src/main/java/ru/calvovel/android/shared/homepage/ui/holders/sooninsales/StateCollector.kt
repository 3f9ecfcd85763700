/*
 * Translates the foundation repository's loading and error states into the slider's uiState, while
 * the book list itself arrives through BookListCollector. Any state that matches neither branch
 * leaves uiState unchanged.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales

import java.net.HttpURLConnection
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.updateAndGet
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
    private val model: PreorderArtsSliderViewModel
) : FlowCollector<State> {

    override suspend fun emit(value: State) {
        when {
            // Loading is matched by type, and Refreshing and CacheCleared by equality; all three
            // show the shimmer through LoadingBlock.
            value is Loading || value == Refreshing || value == CacheCleared -> {
                model.uiState.updateAndGet { LoadingBlock() }
            }

            value is BooksRetrieveError || value == NoConnectionError -> {
                model.uiState.updateAndGet {
                    // A missing list is shown as an empty block, any other failure as a connection error
                    if (value is BooksRetrieveError && value.code == HttpURLConnection.HTTP_NOT_FOUND) {
                        EmptyDataBlock()
                    } else {
                        ErrorBlock(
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
