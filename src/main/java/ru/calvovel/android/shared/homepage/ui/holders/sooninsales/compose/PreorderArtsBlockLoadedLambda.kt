package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

import androidx.compose.foundation.text.input.internal.r0
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible
import androidx.work.impl.model.q

import kotlinx.collections.immutable.PersistentList

import ru.calvovel.android.reader.readernew.additional.lists.tabs.bookmarks.BookmarksTabLambda
import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

internal class PreorderArtsBlockLoadedLambda(
    private val viewModel: PreorderArtsSliderViewModel,
    private val block: ContentBlockSoonInSalesArtSlider,
    private val books: PersistentList<ArtSliderTileItem>,
    private val tab: HomeTab,
) {
    /**
     * Renders the loaded preorder slider; every click handler is wrapped in remember keyed on the
     * values it captures, so the same instance survives recomposition and the list is not handed
     * new lambdas on every pass.
     */
    @Composable
    operator fun invoke() {
        // Scroll position is kept in the view model's lazyListState, so it outlives this
        // composition and is restored when the block is composed again.
        PreorderBooksList(
            modifier =
                Modifier.onFirstVisible { r0(viewModel, 8).invoke() },
            title = block.title,
            subtitle = block.subTitle,
            books = books,
            state = viewModel.lazyListState,
            onFavouriteClick =
                remember(viewModel, tab, block) {
                    FavouriteToggleLambda(
                        block = block,
                        tab = tab,
                        viewModel = viewModel,
                    )
                },
            onBookOpen =
                remember(viewModel, tab, block) {
                    OpenBookLambda(
                        block = block,
                        tab = tab,
                        viewModel = viewModel,
                    )
                },
            onDetailsClick =
                remember(viewModel, block) {
                    // Keyed only on viewModel and block, because this handler captures no tab.
                    q(5, viewModel, block)
                },
            onBookmarkClick =
                remember(viewModel, block, tab) {
                    BookmarksTabLambda(viewModel, block, tab, 1)
                },
        )
    }
}
