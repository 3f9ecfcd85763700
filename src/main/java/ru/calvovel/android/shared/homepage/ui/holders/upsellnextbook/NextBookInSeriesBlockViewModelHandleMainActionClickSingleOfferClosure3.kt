/*
 * A suspend action that emits an OpenBook event for the captured book and slider tile on the view
 * model's events flow, with trial mode off.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.slider.ArtSliderTileItem

internal class NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure3(
    private val viewModel: NextBookInSeriesBlockViewModel,
    private val bookInfo: BookInfoDomain,
    private val artSliderTileItem: ArtSliderTileItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Closure8 emits the same event with forTrial set to true. Since emit suspends, this
        // action may wait here until the flow accepts the event.
        viewModel.eventsFlow.emit(
            NextBookInSeriesEvents.OpenBook(
                bookInfo = bookInfo,
                forTrial = false,
                artSliderTileItem = artSliderTileItem
            )
        )
    }
}
