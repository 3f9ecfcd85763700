package ru.calvovel.android.editorial.detail.ui

import kotlinx.coroutines.flow.FlowCollector
import ru.calvovel.android.ralvifen.models.Loading
import ru.calvovel.android.ralvifen.models.State

/**
 * Follows the art-list loading state: while the next page loads, the "more" button is replaced
 * with a loading item.
 */
internal class EditorialDetailViewModelSubscribeBookStateClosure2(
    private val model: EditorialDetailViewModel
) : FlowCollector<State> {
    override suspend fun emit(value: State) {
        if (value is Loading) {
            model.addLoadingItem()
        }
    }
}
