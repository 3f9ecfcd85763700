/*
 * Turns an archive request for a tile into a common result carrying an AddBookToArchive effect
 * with the book's hub id; no archiving happens here.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase.action

import ru.calvovel.android.tiles.event.EventHandledResult
import ru.calvovel.android.tiles.event.UiEffect
import ru.calvovel.android.tiles.viewholder.model.ArtContent

class AddToArchiveUiEffectUseCase {
    operator fun invoke(item: ArtContent): EventHandledResult {
        return EventHandledResult.Common(uiEffect = UiEffect.AddBookToArchive(item.hubId))
    }
}
