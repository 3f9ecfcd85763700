/*
 * A suspend action that emits an OpenBook event for the captured book and slider tile on the view
 * model's events flow, with trial mode on.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import kotlinx.coroutines.CoroutineScope
import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.slider.ArtSliderTileItem

internal class NextBookInSeriesBlockViewModelHandleMainActionClickSingleOfferClosure8(
    private val viewModel: NextBookInSeriesBlockViewModel,
    private val bookInfo: BookInfoDomain,
    private val artSliderTileItem: ArtSliderTileItem
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is the only difference from Closure3, which sends forTrial as false. The event
        // carries the same book and tile objects given to the constructor.
        viewModel.eventsFlow.emit(
            NextBookInSeriesEvents.OpenBook(
                bookInfo = bookInfo,
                forTrial = true,
                artSliderTileItem = artSliderTileItem
            )
        )
    }
}
