/*
 * Runs as a suspend block with the view model as receiver: it fetches the book's options, may send
 * a banner event, then sets the current LoadedList state to the header items followed by those
 * options.
 */
package ru.calvovel.android.book.options.presentation

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.book.options.presentation.adapters.header.BookOptionHeaderModel
import ru.calvovel.android.book.options.presentation.adapters.item.toOptionItems

/**
 * Loads the book actions and appends them to the header items of the currently loaded list.
 */
internal class BookOptionsViewModelClosure1x1(
    private val viewModel: BookOptionsViewModel,
    private val headerItem: List<BookOptionHeaderModel>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            val options = getIxdaRixScenario.invoke(
                bookOptionsParam.hubId,
                bookOptionsParam.title,
                bookOptionsParam.url,
                bookOptionsParam.screen
            )
            sendAppLandingBannerViewEventIfNeeded(options)

            (currentStateValue as? BookOptionsState.LoadedList)?.copy(
                list = headerItem + options.toOptionItems()
            )?.let {
                // Reached only if the current state is LoadedList; any other state is left
                // unchanged.
                setState(it)
            }
        }
    }
}
