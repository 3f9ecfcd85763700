/*
 * Handles each tile user event by launching a new coroutine in the view model's scope that runs a
 * closure given the view model and event.
 */
package ru.calvovel.android.editorial.detail.ui

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import ru.calvovel.android.tiles.viewholder.event.UserEvent

internal class UserEventHandler(private val viewModel: EditorialDetailViewModel) :
    (UserEvent) -> Unit {
    override fun invoke(event: UserEvent) {
        viewModel.viewModelScope.launch(
            block = EditorialDetailViewModelUserEventCallbackClosure1x1(viewModel, event)
        )
    }
}
