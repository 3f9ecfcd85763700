/*
 * Sets the view model's state to the given snapshot, with its items replaced by the result of
 * block; the scope is ignored.
 */
package ru.calvovel.android.ui.viewmodels

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.models.BonusItem

class BonusListViewModelUpdateListClosure(
    private val viewModel: BonusListViewModel,
    private val state: BonusListViewModel.State,
    private val block: (List<BonusItem>) -> List<BonusItem>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All other fields come from the passed snapshot, not from the current state.
        viewModel.setState(
            state.copy(
                items = block(state.items),
            ),
        )
    }
}
