/*
 * Turns a tile click into opening that book's card through the view model, with the history fixed
 * at construction.
 */
package ru.calvovel.android.author.ui.series

import ru.calvovel.android.bookinfo.domain.model.ArtSliderTileItem
import ru.calvovel.android.core.models.analytic.SourceInternalHistory

class OpenBookCardAction(
    private val viewModel: AuthorSeriesFlowViewModel,
    private val history: SourceInternalHistory?
) : (ArtSliderTileItem, Int) -> Unit {
    override fun invoke(artSliderTileItem: ArtSliderTileItem, clickPosition: Int) {
        // The click position is not used here.
        viewModel.openBookCardFragment(artSliderTileItem, history = history)
    }
}
