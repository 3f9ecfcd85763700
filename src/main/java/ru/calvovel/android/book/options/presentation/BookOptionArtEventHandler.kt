/*
 * Turns an art action click on one book option into a coroutine in the view model's scope.
 */
package ru.calvovel.android.book.options.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.book.options.presentation.adapters.item.BookOption
import ru.calvovel.android.tiles.viewholder.event.UserEvent

/**
 * As a Function1, an instance can stand in for a click lambda.
 */
class BookOptionArtEventHandler(
    private val viewModel: BookOptionsViewModel,
    private val option: BookOption,
) : Function1<UserEvent.ArtEvent.ActionClick, Unit> {

    override fun invoke(click: UserEvent.ArtEvent.ActionClick) {
        // Returns at once, and the coroutine is cancelled when the view model is cleared.
        viewModel.viewModelScope.launch(block = BookOptionsViewModelProcessArtEventClosure1x1(viewModel, click, option))
    }
}
