/*
 * Flips a book's favorite flag. It builds a copy of the item with the inverted value and passes
 * that copy and the new value to the status-change task. Then it reports the new status as an
 * event and returns the copy.
 */
package ru.calvovel.android.ui.fragments.booklists.base.useCase

import ru.calvovel.android.core.models.analytic.SourceInternal
import ru.calvovel.android.slider.domain.SendEventForBookPostponedStatusUpdateUseCase
import ru.calvovel.android.tiles.viewholder.model.ArtContent
import ru.calvovel.android.ui.fragments.booklists.base.task.ChangeFavoriteStatusTask

class ToggleFavoriteBookUseCase(
    private val changeFavoriteStatusTask: ChangeFavoriteStatusTask,
    private val sendEventForBookPostponedStatusUpdateUseCase: SendEventForBookPostponedStatusUpdateUseCase,
) {
    suspend operator fun invoke(item: ArtContent, listName: String? = null, sourceInternal: SourceInternal): ArtContent {
        // For example, a book that is not a favorite gives value = true here.
        val value = !item.favorite.value
        val favoriteValue = item.copy(favorite = item.favorite.copy(value = value))
        changeFavoriteStatusTask(favoriteValue, value, listName, sourceInternal)
        // item is still the unchanged original, so item.favorite.value.not() equals value, and the
        // event gets the new status.
        sendEventForBookPostponedStatusUpdateUseCase(item.hubId, item.favorite.value.not())
        // The caller gets the updated copy, while the passed-in item keeps its old flag.
        return favoriteValue
    }
}
