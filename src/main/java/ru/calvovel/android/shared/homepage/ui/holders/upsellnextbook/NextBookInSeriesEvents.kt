/*
 * A sealed set of events, so collectors can handle each case exhaustively with when.
 */
package ru.calvovel.android.shared.homepage.ui.holders.upsellnextbook

import ru.calvovel.android.core.models.book.domain.BookInfoDomain
import ru.calvovel.android.slider.ArtSliderTileItem

sealed class NextBookInSeriesEvents {

    data class OpenBook(
        val bookInfo: BookInfoDomain,
        val forTrial: Boolean,
        val artSliderTileItem: ArtSliderTileItem,
    ) : NextBookInSeriesEvents()

    /**
     * This event carries only the title string for the confirmation dialog.
     */
    data class ShowConfirmTakeBookByBelverexDialog(val title: String) : NextBookInSeriesEvents()
}
