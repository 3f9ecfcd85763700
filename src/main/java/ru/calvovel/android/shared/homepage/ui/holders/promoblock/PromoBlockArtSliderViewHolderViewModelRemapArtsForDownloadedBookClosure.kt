/*
 * Refreshes one book's entry in an already loaded slider, keyed by hubId, by mapping that book
 * again from the repository's current promo books. States other than a loaded block are returned
 * unchanged.
 */
package ru.calvovel.android.shared.homepage.ui.holders.promoblock

import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import ru.calvovel.android.shared.homepage.domain.models.LoadedBlock
import ru.calvovel.android.shared.homepage.ui.models.BlockLoadedState.PromoBlockLoadedState

internal class PromoBlockArtSliderViewHolderViewModelRemapArtsForDownloadedBookClosure(
    private val model: PromoBlockArtSliderViewHolderViewModel,
    private val bookId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.run {
            uiState.update { currentContentBlock ->
                if (currentContentBlock is LoadedBlock<*>) {
                    // The cast requires a loaded block here to hold PromoBlockLoadedState.
                    val currentArtList = (currentContentBlock.content as PromoBlockLoadedState).promoArtList
                    val newList = currentArtList.toMutableList()
                    // With items of hubId 10, 20 and 30 and bookId 20, idx is 1 and only that slot
                    // is replaced; a missing id gives -1 and the list is rebuilt as is.
                    val idx = newList.indexOfFirst { it.hubId == bookId }
                    if (idx != -1) {
                        // Falls back to the current item when no fresh promo data is available
                        val newItem = promoBooksListPaginationFoundationRepository.promoBooks.firstOrNull()
                            ?.let { newPromoBooks ->
                                newPromoBooks.firstOrNull { it.hubId == bookId }
                                    ?.let { newPromoBook -> artSliderItemMapper.map(newPromoBook) }
                            } ?: newList[idx]
                        newList[idx] = newItem
                    }
                    // A new LoadedBlock is built even when nothing was replaced, holding a copy of
                    // the same items.
                    LoadedBlock(
                        content = PromoBlockLoadedState(
                            promoArtList = newList.toPersistentList()
                        )
                    )
                } else {
                    currentContentBlock
                }
            }
        }
    }
}
