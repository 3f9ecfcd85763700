/*
 * Wraps a book-open tap as a two-argument function that passes the item and its position, with the
 * captured tab and block, to GenreHolderViewModel.openBook.
 */
package ru.calvovel.android.shared.homepage.ui.holders.genre.compose

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockGenre
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.genre.GenreHolderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

class GenreBookOpenLambda(
    val viewModel: GenreHolderViewModel,
    val homeTab: HomeTab,
    val contentBlock: ContentBlockGenre,
) : (Any?, Any?) -> Unit {

    override fun invoke(item: Any?, position: Any?) {
        // Throws ClassCastException unless item is an ArtSliderTileItem and position an Int.
        viewModel.openBook(item as ArtSliderTileItem, position as Int, homeTab, contentBlock)
    }
}
