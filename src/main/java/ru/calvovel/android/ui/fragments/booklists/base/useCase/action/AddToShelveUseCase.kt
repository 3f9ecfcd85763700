/*
 * Puts a book on the shelf by passing its hub id and analytics source to the view holder provider,
 * then returns a common result with no effect.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase.action

import kotlinx.coroutines.withContext
import ru.calvovel.android.booklist.ui.holders.BookViewHolderProvider
import ru.calvovel.android.core.dispatcher.CoroutineDispatcherProvider
import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class AddToShelveUseCase(
    private val bookViewHolderProvider: BookViewHolderProvider,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend operator fun invoke(item: ArtContent, sourceInternal: SourceInternal): EventHandledResult {
        // The shelf call always runs on the ui dispatcher, whatever context the caller uses, and
        // the result comes back only after it finishes.
        return withContext(coroutineDispatcherProvider.ui()) {
            bookViewHolderProvider.putBookInShelf(item.hubId, sourceInternal)
            EventHandledResult.Common()
        }
    }
}
