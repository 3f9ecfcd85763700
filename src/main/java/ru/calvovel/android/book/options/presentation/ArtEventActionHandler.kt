/*
 * Handles an art action click by launching work in the view model's scope, so that work stops when
 * that scope is cancelled.
 */
package ru.calvovel.android.book.options.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.calvovel.android.book.options.presentation.adapters.item.BookOption
import ru.calvovel.android.tiles.viewholder.event.UserEvent

internal class ArtEventActionHandler(
    private val viewModel: BookOptionsViewModel,
    private val bookOption: BookOption,
) : (UserEvent.ArtEvent.ActionClick) -> Unit {

    /**
     * Each click launches its own coroutine; earlier ones are neither awaited nor cancelled.
     */
    override fun invoke(click: UserEvent.ArtEvent.ActionClick) {
        viewModel.viewModelScope.launch(
            block = BookOptionsViewModelProcessArtEventClosure1x1(viewModel, click, bookOption)
        )
    }
}
