/*
 * Wraps opening a book from a tile as a plain (ArtSliderTileItem, Int) -> Unit callback. The home
 * tab and the quiz content block are fixed at construction, so callers pass only the tapped item
 * and its position.
 */
package ru.calvovel.android.shared.homepage.ui.holders.bookfinder.compose

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockBookFinderQuiz
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.bookfinder.BookFinderQuizViewHolderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

class BookFinderQuizOpenBookHandler(
    private val viewModel: BookFinderQuizViewHolderViewModel,
    private val homeTab: HomeTab,
    private val contentBlock: ContentBlockBookFinderQuiz,
) : (ArtSliderTileItem, Int) -> Unit {
    override fun invoke(item: ArtSliderTileItem, position: Int) {
        // The quiz block is handed over as the slider content block, and the tile position is
        // forwarded unchanged.
        viewModel.openBook(
            artSliderTileItem = item,
            position = position,
            homeTab = homeTab,
            contentBlockSlider = contentBlock,
        )
    }
}
