/*
 * Suspend coroutine block that archives the captured book by passing it to the view model's
 * archive scenario.
 */
package ru.calvovel.android.playerx.ui.player

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.DetailedBookDomain

internal class PlayerXControlsViewModelOnPutToArchiveClickClosure1x2(
    private val viewModel: PlayerXControlsViewModel,
    private val book: DetailedBookDomain
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Only the book's hubId is passed on, not the whole book.
        viewModel.putArtToArchiveScenario.invoke(book.hubId)
    }
}
