/*
 * Runs as a suspend block with the view model as receiver: it looks up the book by the option's
 * book id, maps it into a book info model, and wraps that with the option's action type and the
 * params' position and list url into an ActionClick event for the callback.
 */
package ru.calvovel.android.book.options.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.book.options.presentation.adapters.item.BookOption
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.viewholder.event.UserEvent

/**
 * Builds the art action click event for the chosen option and passes it to the callback.
 * Nothing is passed when the book can't be found.
 */
internal class BookOptionsViewModelGetArtEventClosure(
    private val viewModel: BookOptionsViewModel,
    private val option: BookOption,
    private val callback: (UserEvent.ArtEvent.ActionClick) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val book = getListBookItemUseCase.invoke(option.bookId)?.let {
                // Both flag use cases are invoked on each lookup, so the mapping uses their values
                // at that moment.
                bookInfoMapper.map(
                    it,
                    it.isSynchronizedWithAnotherBookType,
                    bookOptionsParam.screen,
                    null,
                    getIsSafeModeUnspecifiedOrEnabledUseCase.invoke(),
                    isDraftRebrandingEnabledUseCase.invoke()
                )
            }

            val artEvent = if (book != null) {
                UserEvent.ArtEvent.ActionClick(
                    item = book,
                    position = bookOptionsParam.position,
                    type = toTilesActionType(option),
                    shelfId = book.currentFolderId,
                    sourceInternal = SourceInternal.ReadAndListen,
                    artsListInitialUrl = bookOptionsParam.artsListInitialUrl
                )
            } else return

            // Runs within this suspend call, so the callback gets the event only after the lookup
            // and mapping have completed.
            callback.invoke(artEvent)
        }
    }
}
