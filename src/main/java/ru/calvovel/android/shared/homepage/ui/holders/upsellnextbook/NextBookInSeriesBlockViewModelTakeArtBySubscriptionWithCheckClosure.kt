/*
 * A suspend lambda object holding a view model, a book and that book's slider tile. When invoked,
 * it emits one OpenBook event with forTrial set to false on the view model's events flow.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * Emits an event to open the book in full (not as a trial).
 */
internal class NextBookInSeriesBlockViewModelTakeArtBySubscriptionWithCheckClosure(
    private val model: NextBookInSeriesBlockViewModel,
    private val bookInfo: BookInfoDomain,
    private val artSliderTileItem: ArtSliderTileItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        model.eventsFlow.emit(NextBookInSeriesEvents.OpenBook(bookInfo, forTrial = false, artSliderTileItem))
    }
}
