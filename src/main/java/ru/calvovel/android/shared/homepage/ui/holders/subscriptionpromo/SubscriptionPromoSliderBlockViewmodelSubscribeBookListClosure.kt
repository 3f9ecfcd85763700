/*
 * Collects the pagination repository's books flow and turns each non-null list into the
 * viewmodel's UI state. An empty list becomes an empty-data block. A non-empty list is stored on
 * the viewmodel as books, and its mapped slider items become a loaded block.
 */
package ru.calvovel.android.shared.homepage.ui.holders.subscriptionpromo

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

import ru.calvovel.android.shared.homepage.domain.models.EmptyDataBlock
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState

internal class SubscriptionPromoSliderBlockViewmodelSubscribeBookListClosure(
    private val viewmodel: SubscriptionPromoSliderBlockViewmodel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewmodel) {
            artListPaginationRepository
                .books
                .collect { newBooks ->
                    newBooks?.let { bookList ->
                        uiState.update {
                            // An empty list does not touch books, so the viewmodel keeps the last
                            // non-empty list it stored.
                            if (bookList.isEmpty()) {
                                EmptyDataBlock()
                            } else {
                                // The raw book list is kept on the viewmodel, while the UI state
                                // holds only the items produced by artSliderItemMapper.
                                books = bookList.toPersistentList()
                                LoadedBlock(
                                    BlockLoadedState.SubscriptionPromoSliderLoadedState(
                                        artList = artSliderItemMapper.map(
                                            bookList
                                        ).toPersistentList()
                                    )
                                )
                            }
                        }
                    }
                }
        }
    }
}
