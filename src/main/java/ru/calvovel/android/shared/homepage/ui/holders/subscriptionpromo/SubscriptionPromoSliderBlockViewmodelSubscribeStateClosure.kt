/*
 * Collects the pagination repository's state flow and maps each load state to the viewmodel's UI
 * state. Loading, refreshing and cache-cleared states show the loading block. A retrieval error
 * becomes an error block wrapping an HTTP failure, and a missing connection becomes an error block
 * wrapping a no-connection failure. Every other state leaves the UI state unchanged, so loaded
 * content is set only by the book list closure.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import ru.calvovel.android.ralvifen.models.BooksRetrieveError
import ru.calvovel.android.ralvifen.models.CacheCleared
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.NoConnectionError
import ru.calvovel.android.ralvifen.models.Refreshing
import ru.calvovel.android.network.foundation.utils.NetworkFailure
import ru.calvovel.android.network.intersection.CommonNetworkFailure
import ru.calvovel.android.shared.homepage.domain.models.ErrorBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadingBlock

internal class SubscriptionPromoSliderBlockViewmodelSubscribeStateClosure(
    private val viewmodel: SubscriptionPromoSliderBlockViewmodel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewmodel) {
            // collect suspends for as long as the state flow keeps emitting, so this closure keeps
            // reacting to every later load or refresh, not just the first one.
            artListPaginationRepository
                .state
                .collect { newState ->
                    when (newState) {
                        is Loading, is Refreshing, is CacheCleared -> {
                            // These three states produce the same loading block that the load
                            // closure sets before it calls load.
                            uiState.update {
                                LoadingBlock()
                            }
                        }

                        is BooksRetrieveError -> {
                            uiState.update {
                                // The repository's code and message are wrapped as an HTTP
                                // failure. A null message becomes an empty string, and neither a
                                // foundation error nor an exception is attached.
                                ErrorBlock(
                                    CommonNetworkFailure.Foundation(
                                        NetworkFailure.HttpFailure(
                                            code = newState.code,
                                            message = newState.message ?: "",
                                            foundationError = null,
                                            exception = null
                                        )
                                    )
                                )
                            }
                        }

                        is NoConnectionError -> {
                            uiState.update {
                                // The no-connection failure wraps a new IOException built here;
                                // nothing is taken from newState.
                                ErrorBlock(CommonNetworkFailure.Foundation(NetworkFailure.NoConnection(IOException())))
                            }
                        }

                        else -> {}
                    }
                }
        }
    }
}
