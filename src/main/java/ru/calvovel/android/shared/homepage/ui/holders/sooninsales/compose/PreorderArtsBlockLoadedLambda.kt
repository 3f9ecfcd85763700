/*
 * Renders the loaded soon-in-sales block as a PreorderBooksList. It wires each list callback to
 * the slider view model. Favourite and open clicks go through the named lambda classes. The title,
 * "all books" and subscribe clicks use inline lambdas. Each callback is wrapped in remember, so
 * recomposition reuses the same instance until one of its keys changes.
 */
package ru.calvovel.android.shared.homepage.ui.holders.sooninsales.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onFirstVisible

import kotlinx.collections.immutable.PersistentList

import ru.calvovel.android.shared.homepage.domain.models.ContentBlockSoonInSalesArtSlider
import ru.calvovel.android.shared.homepage.domain.models.HomeTab
import ru.calvovel.android.shared.homepage.ui.holders.sooninsales.PreorderArtsSliderViewModel
import ru.calvovel.android.slider.ArtSliderTileItem

/**
 * Holds everything one loaded block needs. The view model, block, book list and tab are fixed per
 * instance.
 */
internal class PreorderArtsBlockLoadedLambda(
    private val viewModel: PreorderArtsSliderViewModel,
    private val block: ContentBlockSoonInSalesArtSlider,
    private val books: PersistentList<ArtSliderTileItem>,
    private val tab: HomeTab,
) {
    @Composable
    operator fun invoke() {
        PreorderBooksList(
            modifier =
                // First render of the slider's items stops the homepage render traces.
                Modifier.onFirstVisible { viewModel.onRecyclerItemsRender() },
            title = block.title,
            subtitle = block.subTitle,
            items = books,
            state = viewModel.lazyListState,
            onFavouriteClick =
                remember(viewModel, tab, block) {
                    FavouriteToggleLambda(
                        block = block,
                        tab = tab,
                        viewModel = viewModel,
                    )
                },
            onBookItemClick =
                remember(viewModel, tab, block) {
                    OpenBookLambda(
                        block = block,
                        tab = tab,
                        viewModel = viewModel,
                    )
                },
            onAllBooksClick =
                remember(viewModel, block, tab) {
                    // The title or "all books" click opens the block's full list.
                    { titleClick: Boolean -> viewModel.openList(block, tab, titleClick) }
                },
            onSubscribeClick =
                remember(viewModel, block) {
                    // Subscribes to (or unsubscribes from) the preorder book's release notification.
                    { item: ArtSliderTileItem -> viewModel.togglePreorderSubscription(item, block.contentUrl) }
                },
        )
    }
}
