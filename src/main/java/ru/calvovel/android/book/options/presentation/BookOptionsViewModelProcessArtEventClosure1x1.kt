/*
 * Runs as a suspend block with the view model as receiver: it hands the art event to the user
 * events handler for the params' screen, then sets an ActionFinishState built from the option and
 * the params.
 */
package ru.calvovel.android.book.options.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.book.options.presentation.adapters.item.BookOption
import ru.calvovel.android.tiles.viewholder.event.UserEvent

/**
 * Handles the art event and then finishes with the matching action state.
 */
internal class BookOptionsViewModelProcessArtEventClosure1x1(
    private val viewModel: BookOptionsViewModel,
    private val artEvent: UserEvent.ArtEvent.ActionClick,
    private val option: BookOption
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            userEventsHandler.handle(artEvent, bookOptionsParam.screen)

            val actionFinishState = BookOptionsState.ActionFinishState(
                tilesActionType = toTilesActionType(option),
                bookId = option.bookId,
                position = bookOptionsParam.position,
                tilesActionScreen = bookOptionsParam.screen
            )
            // Set only after handle returns, so the finish state follows the event handling; if
            // handle throws, the state is not set.
            setState(actionFinishState)
        }
    }
}
