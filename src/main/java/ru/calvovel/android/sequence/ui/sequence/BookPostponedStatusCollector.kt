package ru.calvovel.android.sequence.ui.sequence

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import ru.calvovel.android.slider.PostponedState
import ru.calvovel.android.tiles.domain.BookPostponedStatusUpdateInfo

/**
 * Flow collector that updates sequence UI state when a book's postponed status changes.
 *
 * Every entry of the header's newestArts whose `artSliderTileItem.hubId` matches the updated
 * book ID gets the new `isPostponed` value, keeping its `canBePostponed` flag. All other data
 * is left unchanged; states other than [SequenceUiState.SequenceData] are not touched.
 *
 * @param model Reference to view model for accessing and updating the UI state
 */
internal class BookPostponedStatusCollector(
    private val model: BlurSequenceViewModel,
) : FlowCollector<BookPostponedStatusUpdateInfo> {
    override suspend fun emit(value: BookPostponedStatusUpdateInfo) {
        // update retries the lambda if another writer changed the state meanwhile, so the
        // transform must stay free of side effects and may run more than once.
        model.uiState.update { state ->
            if (state is SequenceUiState.SequenceData) {
                // Only the header's newestArts is rebuilt; pager state and other header fields are
                // carried over by copy.
                state.copy(
                    sequenceHeaderUiState = state.sequenceHeaderUiState.copy(
                        newestArts = state.sequenceHeaderUiState.newestArts?.map { item ->
                            if (item.artSliderTileItem.hubId == value.bookId) {
                                // canBePostponed is taken from the existing item, so an update can
                                // change whether a book is postponed but never whether it may be.
                                item.copy(
                                    artSliderTileItem = item.artSliderTileItem.copy(
                                        postponedState = PostponedState(
                                            isPostponed = value.isPostponed,
                                            canBePostponed = item.artSliderTileItem.postponedState.canBePostponed
                                        )
                                    )
                                )
                            } else {
                                // Non-matching items are returned as the same instances; a null
                                // newestArts list stays null.
                                item
                            }
                        }?.toImmutableList()
                    )
                )
            } else {
                // Loading or other non-data states ignore the update, so a change that arrives
                // before data loads is dropped.
                state
            }
        }
    }
}
