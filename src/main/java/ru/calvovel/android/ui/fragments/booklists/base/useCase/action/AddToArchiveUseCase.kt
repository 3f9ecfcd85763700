/*
 * Turns an archive request for a list item into a Common result carrying an AddBookToArchive UI
 * effect keyed by the item's hubId, without touching shelves itself.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase.action

import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class AddToArchiveUseCase() {
    operator fun invoke(item: ArtContent): EventHandledResult {
        return EventHandledResult.Common(
            uiEffect = UiEffect.AddBookToArchive(bookId = item.hubId),
        )
    }
}
