/*
 * Keeps the fourth-book offer in the bonus list up to date. Each distinct offer from the view
 * model's flow is copied into every BonusFourBookPresentItem of the current state. The rebuilt
 * list is then set as the new state inside a coroutine started through the view model.
 */
package ru.calvovel.android.ui.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.calvovel.android.models.BonusFourBookPresentItem

internal class BonusListViewModelSubscribeToFourthBookOfferFlowClosure(
    private val viewModel: BonusListViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Equal offers in a row are dropped, so an unchanged offer never triggers a new state.
        viewModel.fourthBookOfferFlow()
            .distinctUntilChanged()
            .collectLatest { offer ->
                val currentState = viewModel.currentStateValue
                // Replace the offer in every fourth-book present item of the current list
                viewModel.launch {
                    val newItems = currentState.items.map { item ->
                        if (item is BonusFourBookPresentItem) {
                            item.copy(fourthBookOffer = offer)
                        } else {
                            item
                        }
                    }
                    viewModel.setState(currentState.copy(items = newItems))
                }
            }
    }
}
